/*
 * Both methods use zlib-wrapped streams, meaning the default Deflater and Inflater with a header
 * and checksum, and work in 4096-byte chunks. Each frees its native stream in finally, even when
 * it throws. Unlike ByteCodec, decode reports bad or incomplete input by throwing instead of
 * returning partial output or null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The byte codec under ResultFormatter's Base64 texts: encode compresses (zlib deflate at the level given,
 * 1 being the fastest), decode inflates back.
 */
public class ByteTransform {

    public static byte[] encode(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!deflater.finished()) {
                // Each deflate call writes up to 4096 bytes into the buffer, and the loop repeats
                // until all compressed output is out.
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    public static byte[] decode(byte[] data) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    // Input that ends before the stream's end marker, or that needs a preset
                    // dictionary, throws here instead of looping forever on zero output.
                    throw new IllegalArgumentException("truncated or not a deflate stream");
                }
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            // Corrupt data is rethrown as an unchecked exception, with the DataFormatException as
            // its cause.
            throw new IllegalArgumentException(e);
        } finally {
            inflater.end();
        }
    }
}
