/*
 * Buffers a stream while capping the total number of bytes returned, ending reads once the thread
 * is interrupted and failing them after a deadline. Each read checks the interrupt flag, then the
 * deadline measured from startNanos, then clamps its length to the remaining budget. setTimeout
 * resets that start time, reset restores budget for bytes that will be read again, and readBytes
 * drains the stream through read.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

public final class TimeoutInputStream extends BufferedInputStream {
    public final boolean limited;
    public final int limit;
    public int remaining;
    /**
     * A value of -1 means no deadline, so reads never time out until setTimeout is called.
     */
    public long readTimeoutNanos = -1L;
    public long startNanos;
    public boolean interrupted;

    public static TimeoutInputStream wrap(InputStream stream, int hint, int originalLength) {
        return stream instanceof TimeoutInputStream ? (TimeoutInputStream) stream : new TimeoutInputStream(stream, hint, originalLength);
    }

    public TimeoutInputStream(InputStream stream, int hint, int originalLength) {
        super(stream, hint);
        Preconditions.checkArgument(originalLength >= 0);
        this.limit = originalLength;
        this.remaining = originalLength;
        // A length of 0 means no byte limit rather than an empty stream.
        this.limited = originalLength != 0;
        this.startNanos = System.nanoTime();
    }

    public final boolean isTimedOut() {
        return this.readTimeoutNanos != -1L && System.nanoTime() - this.startNanos > this.readTimeoutNanos;
    }

    @Override
    public int read(byte[] buf, int offset, int reqLen) throws IOException {
        // Once an interrupt has been seen, every later read reports end of stream, and a used-up
        // limit does the same.
        if (!this.interrupted && (!this.limited || this.remaining > 0)) {
            if (Thread.interrupted()) {
                this.interrupted = true;
                return -1;
            } else if (this.isTimedOut()) {
                throw new SocketTimeoutException("Read timeout");
            } else {
                if (this.limited && reqLen > this.remaining) {
                    reqLen = this.remaining;
                }

                try {
                    int read = super.read(buf, offset, reqLen);
                    this.remaining -= read;
                    return read;
                } catch (SocketTimeoutException ignored) {
                    return 0;
                }
            }
        } else {
            return -1;
        }
    }

    @Override
    public void reset() throws IOException {
        // Bytes between the mark and the current position will be delivered again, so they go back
        // into the budget; a mark at 10 and a position of 25 add 15.
        int reread = this.pos - this.markpos;
        super.reset();
        this.remaining += reread;
    }

    public ByteBuffer readBytes(int maxSize) throws IOException {
        Preconditions.checkArgument(maxSize >= 0, "maxSize must be 0 (unlimited) or larger");
        boolean sized = maxSize > 0;
        int bufferSize = sized && maxSize < 32768 ? maxSize : 32768;
        byte[] buffer = new byte[bufferSize];
        ByteArrayOutputStream out = new ByteArrayOutputStream(bufferSize);

        while (true) {
            int n;
            if ((n = this.read(buffer)) != -1) {
                if (sized) {
                    // With maxSize 100 and reads of 60 and then 50, the first chunk is written
                    // whole, leaving 40, and then only 40 of the 50 bytes are kept.
                    if (n >= maxSize) {
                        out.write(buffer, 0, maxSize);
                        break;
                    }

                    maxSize -= n;
                }

                out.write(buffer, 0, n);
                continue;
            }

            return ByteBuffer.wrap(out.toByteArray());
        }
        return ByteBuffer.wrap(out.toByteArray());
    }

    // The timeout is given in milliseconds and stored in nanoseconds
    public TimeoutInputStream setTimeout(long newStartNanos, long newReadTimeoutMillis) {
        this.startNanos = newStartNanos;
        this.readTimeoutNanos = newReadTimeoutMillis * 1000000L;
        return this;
    }

}
