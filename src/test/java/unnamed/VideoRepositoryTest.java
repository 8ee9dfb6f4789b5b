/*
 * Runs VideoRepository under Robolectric with the test application's context and checks its store
 * of watched videos from start to end. exists() matches only when the id, the category and the
 * title all agree. Inserting an id again replaces its row and moves it to the head of getAll(). A
 * title holding quotes and SQL text is stored and matched as a literal value. remove() drops one
 * row by id and keeps the others in order. The video() helper derives the thumbnail and video
 * paths from the id, so the re-insert check can confirm that every column survived.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoRepositoryTest {

    public static VideoResponse.VideoItem video(int id, String title, String category) {
        VideoResponse.VideoItem item = new VideoResponse.VideoItem();
        item.id = id;
        item.title = title;
        item.category = category;
        item.thumbnail = "/thumbs/" + id + ".png";
        item.videoUrl = "/videos/" + id + ".mp4";
        item.views = "12";
        item.language = "Hindi";
        return item;
    }

    @Test
    public void keepsOneRowPerVideoNewestFirstAndRemoves() {
        VideoRepository repository = new VideoRepository(RuntimeEnvironment.getApplication());
        VideoResponse.VideoItem first = video(1, "Sunset", "Love");
        assertFalse(repository.exists("1", "Love", "Sunset"));
        repository.insert(first);
        repository.insert(video(2, "Rain", "Sad"));
        assertTrue(repository.exists("1", "Love", "Sunset"));
        assertFalse(repository.exists("1", "Sad", "Sunset"));
        assertFalse(repository.exists("2", "Sad", "Sunset"));

        // Saving the same id again keeps one row, with the new values, on top.
        first.title = "Sunset 2";
        repository.insert(first);
        List<VideoResponse.VideoItem> all = repository.getAll();
        assertEquals(2, all.size());
        VideoResponse.VideoItem top = all.get(0);
        assertEquals(1, top.id);
        assertEquals("Sunset 2", top.title);
        assertEquals("/thumbs/1.png", top.thumbnail);
        assertEquals("/videos/1.mp4", top.videoUrl);
        assertEquals("12", top.views);
        assertEquals("Hindi", top.language);
        assertEquals(2, all.get(1).id);
        // The old title no longer matches, which shows the re-insert overwrote the row instead of
        // adding a second one.
        assertFalse(repository.exists("1", "Love", "Sunset"));

        // A title with a quote is a value, not SQL.
        repository.insert(video(3, "It's '); DROP TABLE watched_videos; --", "Love"));
        assertTrue(repository.exists("3", "Love", "It's '); DROP TABLE watched_videos; --"));

        // remove() takes the id as an int, while exists() takes it as a String.
        repository.remove(2);
        all = repository.getAll();
        assertEquals(2, all.size());
        assertEquals(3, all.get(0).id);
        assertEquals(1, all.get(1).id);
    }
}
