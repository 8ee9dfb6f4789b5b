/*
 * Stand-in for a Google Play services API client (not rebuilt): its key, and whether the API is
 * optional.
 */
package unnamed;

public class ClientConnection {
    public final ApiKey<?> apiKey;
    public final boolean optional;

    public ClientConnection(ApiKey<?> apiKey, boolean optional) {
        this.apiKey = apiKey;
        this.optional = optional;
    }

    public ApiKey<?> getApiKey() {
        return apiKey;
    }
}
