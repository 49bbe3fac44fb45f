/*
 * Contract for a random-access byte sink that can seek, resize, write a slice, flush and close,
 * where seek and setLength may also throw IllegalAccessException.
 */
package unnamed;

import java.io.IOException;

public interface SeekableWriter {
    void seek(long position) throws IOException, IllegalAccessException;
    void setLength(long newLength) throws IOException, IllegalAccessException;
    void write(byte[] buffer, int offset, int count) throws IOException;
    void flush() throws IOException;
    void close() throws IOException;
}
