/*
 * Holds the server's success flag and message; fields stay false and null unless filled in.
 */
package unnamed;

/**
 * The server's answer to a request: whether it succeeded, and its message.
 */
public class RequestResult {
    public boolean success;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
