/*
 * Wraps another stream and forwards every call to it unchanged, except available(), which always
 * reports the fixed limit given at construction. Reads, skips, mark and reset go straight to the
 * wrapped stream and are not counted against the limit.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {

    /**
     * Returned as-is by available(), no matter how many bytes have been consumed.
     */
    private final int limit;
    private final InputStream wrapped;

    public LimitedInputStream(InputStream wrapped, int limit) {
        this.wrapped = wrapped;
        this.limit = limit;
    }

    @Override
    public int available() {
        // Stays constant: with limit 100, available() is still 100 after reading 40 bytes.
        return limit;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        return wrapped.read();
    }

    @Override
    public void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return wrapped.skip(byteCount);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return wrapped.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return wrapped.read(buffer, offset, length);
    }
}
