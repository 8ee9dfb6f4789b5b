/*
 * Declares a closeable byte source that reads into an okio Buffer and exposes its Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public interface SourceReader
extends Closeable {
    @Override
    void close() throws IOException;

    public long read(Buffer sink, long byteCount) throws IOException;

    public Timeout timeout();
}
