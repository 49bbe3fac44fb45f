/*
 * Compresses a whole byte array in one pass with java.util.zip.Deflater and returns the
 * zlib-wrapped deflate output.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/** Deflate compression at a given level (RequestManager packs the device id with it before Base64). */
public class Compressor {

    public static byte[] compress(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        try {
            deflater.setInput(data);
            deflater.finish();
            // The initial size, at least 64 bytes or the input length, is only a starting guess;
            // the stream grows if the output is larger.
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length));
            byte[] buffer = new byte[1024];
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // end frees the deflater's native memory even when deflate throws.
            deflater.end();
        }
    }
}
