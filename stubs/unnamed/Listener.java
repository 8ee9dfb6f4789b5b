/*
 * Stand-in for the push service's registration handler (not rebuilt): gets the push id and a
 * status.
 */
package unnamed;

public interface Listener {
    void onResult(String id, int status);
}
