/*
 * Holds one player id, set by the constructor, for the load call.
 */
package unnamed;

/**
 * Reports this device's push id to the server.
 */
public class LoadRequest {
    public String playerId;

    public LoadRequest(String playerId) {
        this.playerId = playerId;
    }
}
