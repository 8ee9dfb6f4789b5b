/*
 * Holds the id of the video whose related videos are requested.
 */
package unnamed;

public class RelatedVideosRequest {
    public int videoId;

    public RelatedVideosRequest(int videoId) {
        this.videoId = videoId;
    }
}
