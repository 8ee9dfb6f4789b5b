/*
 * Stand-in for a Google Play services task listener (not rebuilt).
 */
package unnamed;

public interface ResultCallback<T> {
    void onComplete(Result<T> result);
}
