/*
 * Body of the view POST, naming the device, the event type and the video. Fields never set are
 * sent as null or 0.
 */
package unnamed;

/**
 * Tells the server that a device did something with a video; type "view" counts one view.
 */
public class ViewEvent {
    public String deviceId;
    public String type;
    public int videoId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
