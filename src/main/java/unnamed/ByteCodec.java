/*
 * Compresses UTF-8 text with zlib's deflate and inflates it back, working in 1024-byte chunks.
 * Pass the same nowrap to both methods: raw data can't be inflated as wrapped data, or the other
 * way round.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/** Deflate compression of text at a level, raw (no zlib header) when {@code nowrap}. */
public final class ByteCodec {

    public static byte[] encode(String text, int level, boolean nowrap) {
        Deflater deflater = new Deflater(level, nowrap);
        // Text is turned into bytes as UTF-8 here, and decode reads them back as UTF-8.
        deflater.setInput(text.getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            // Each deflate call writes up to 1024 bytes, and the loop runs until the compressor
            // reports the stream is finished.
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        // Frees the native zlib memory that the Deflater holds.
        deflater.end();
        return out.toByteArray();
    }

    /**
     * level is never read here, because inflating needs no compression level.
     */
    public static String decode(byte[] data, int level, boolean nowrap) {
        Inflater inflater = new Inflater(nowrap);
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Stops instead of spinning when the input runs out or a preset dictionary is
                // needed. A truncated stream therefore returns the text decoded so far, not null.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            // Only data that is not valid deflate gives null.
            return null;
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
