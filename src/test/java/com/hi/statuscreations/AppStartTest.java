/*
 * Robolectric test that starts the app against the test server and checks the home list against
 * the server's data. It computes the expected titles itself from the JSON the server holds, so it
 * follows whatever data file is loaded.
 */
package com.hi.statuscreations;

import com.google.gson.JsonElement;
import com.hi.statuscreations.category.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import unnamed.VideoResponse;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** From the launcher to the main screen, which lists the server's first page, latest first. */
    @Test
    public void startShowsTheServersFirstPage() throws Exception {
        // reset restores the server data, so changes made by other tests do not shift the expected
        // page.
        TestBackend.reset();
        MainActivity main = AppStart.launch();
        // The expected page is all videos sorted by created, descending, then the first 10 titles.
        // For example, created values 30, 10 and 20 sort to 30, 20, 10.
        List<String> latest = StreamSupport.stream(TestBackend.server.data.getAsJsonArray("videos").spliterator(), false)
                .map(JsonElement::getAsJsonObject)
                .sorted((a, b) -> b.get("created").getAsInt() - a.get("created").getAsInt())
                .limit(10).map(v -> v.get("title").getAsString()).collect(Collectors.toList());
        // Lists compare element by element, so the right titles in the wrong order fail.
        assertEquals(latest, main.homeFragment.videos.stream().map(VideoResponse.VideoItem::getTitle).collect(Collectors.toList()));
    }
}
