/*
 * Body of the details POST, holding the one video id to fetch.
 */
package unnamed;

public class VideoDetailsRequest {
    public int videoId;

    public VideoDetailsRequest(int videoId) {
        this.videoId = videoId;
    }
}
