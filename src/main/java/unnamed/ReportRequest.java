/*
 * Carries one report for the server.
 */
package unnamed;

/**
 * A user's report on a video: one of R.array.report and a free message.
 */
public class ReportRequest {
    public int videoId;
    public String reason;
    public String message;

    public ReportRequest(int videoId, String reason, String message) {
        this.videoId = videoId;
        this.reason = reason;
        this.message = message;
    }
}
