/*
 * Response model for every video endpoint: the RequestResult status plus a total count and a list
 * of VideoItem. getData and getVideos return the same list. VideoItem is Serializable so a single
 * video can travel in an Intent extra to the details screen. It is also the shape the watch
 * history stores and rebuilds.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A page of videos. totalCount is the number of videos the whole query holds.
 */
public class VideoResponse extends RequestResult {
    public int totalCount;
    /**
     * data may be null, which is why VideoDetailsCallback checks it before reading the first item.
     */
    public List<VideoItem> data;

    public int getTotalCount() {
        return totalCount;
    }

    public List<VideoItem> getData() {
        return data;
    }

    /**
     * Returns the same field as getData. Both names hand out one list object, so a change made
     * through one shows through the other.
     */
    public List<VideoItem> getVideos() {
        return data;
    }

    /**
     * One video. videoUrl and thumbnail are paths below the media host.
     */
    public static class VideoItem implements Serializable {
        /**
         * id is stored as video_id in the history table, where it is unique. It is also the value
         * remove and exists match on.
         */
        public int id;
        public String title;
        public String thumbnail;
        public String category;
        public String language;
        /**
         * views is text and is shown as sent. PushNotificationTest expects "920" to come through a
         * push unchanged.
         */
        public String views;
        public String videoUrl;
        public String name;
        public String size;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * language and name have getters only. They are written directly on the fields, as
         * VideoRepository.getAll does.
         */
        public String getLanguage() {
            return language;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getName() {
            return name;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
