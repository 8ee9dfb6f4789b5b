/*
 * Stand-in for a finished Google Play services task (not rebuilt): a value or the exception it
 * failed with.
 */
package unnamed;

public final class Result<T> {
    public final T value;
    public final Exception exception;

    public Result(T value, Exception exception) {
        this.value = value;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        // Unlike a Play services Task, cancellation isn't tracked.
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
