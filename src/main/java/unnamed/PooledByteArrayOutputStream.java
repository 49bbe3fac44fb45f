/*
 * A ByteArrayOutputStream whose backing array is borrowed from a ByteArrayPool and handed back on
 * growth, on close and on finalization. Both write methods call ensureCapacity before delegating,
 * so the array is replaced with a pooled one before the superclass checks its size.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {

    private static final int DEFAULT_CAPACITY = 256;
    private final ByteArrayPool bufferPool;

    public PooledByteArrayOutputStream(ByteArrayPool pool) {
        this(pool, DEFAULT_CAPACITY);
    }

    public PooledByteArrayOutputStream(ByteArrayPool pool, int capacity) {
        this.bufferPool = pool;
        // Requests at least 256 bytes, so a capacity of 100 still asks the pool for 256.
        super.buf = pool.getBuffer(Math.max(capacity, DEFAULT_CAPACITY));
    }

    private void ensureCapacity(int added) {
        if (count + added > super.buf.length) {
            // Asks for twice the needed size: 200 bytes held plus 100 added requests 600, copies
            // the 200 bytes, then returns the old array to the pool.
            byte[] newBuf = bufferPool.getBuffer((count + added) * 2);
            System.arraycopy(super.buf, 0, newBuf, 0, count);
            bufferPool.returnBuffer(super.buf);
            super.buf = newBuf;
        }
    }

    @Override
    public void close() throws IOException {
        bufferPool.returnBuffer(this.buf);
        // Dropping the reference means the stream no longer points at an array the pool may hand
        // to someone else.
        this.buf = null;
        super.close();
    }

    /**
     * As safetynet, make sure that this buffer is returned to the
     * pool when we are finalized.
     */
    @Override
    public void finalize() {
        bufferPool.returnBuffer(this.buf);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        // Growing first keeps the superclass writing into a pooled array rather than one it
        // allocated itself.
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
