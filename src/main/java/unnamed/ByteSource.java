/*
 * Reads unsigned fields of a file at absolute offsets, using FileChannel's positional read. The
 * channel's own position never moves, so fields can be read in any order. The caller's ByteBuffer
 * sets the byte order and must have room for at least 8 bytes if readLong is used.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads the unsigned fields of an ELF file at given offsets, in the byte order of the buffer passed in.
 */
public class ByteSource implements Closeable {
    private final FileInputStream input;
    private final FileChannel channel;

    public ByteSource(File file) throws IOException {
        this.input = new FileInputStream(file);
        this.channel = input.getChannel();
    }

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        // The mask keeps the value unsigned: bytes FF FF give 65535, not -1.
        return buffer.getShort() & 0xFFFF;
    }

    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        // The long mask turns 0xFFFFFFFF into 4294967295 instead of -1.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        // No mask here, so a 64-bit field above Long.MAX_VALUE comes back negative.
        return buffer.getLong();
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        // Position 0 and limit length make the read fill exactly the first length bytes. limit
        // throws if the buffer's capacity is smaller than length.
        buffer.limit(length);
        long done = 0;
        while (done < length) {
            // A short read continues at offset + done until every byte arrives; -1 means the file
            // ended first.
            int n = channel.read(buffer, offset + done);
            if (n == -1) {
                throw new EOFException();
            }
            done += n;
        }
        // Rewinds to the start so the following getShort, getInt or getLong reads the bytes that
        // were just loaded.
        buffer.position(0);
    }

    @Override
    public void close() throws IOException {
        // Closes the channel first, then the stream that opened it.
        channel.close();
        input.close();
    }
}
