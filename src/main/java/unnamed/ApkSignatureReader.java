/*
 * Reads one ID-keyed entry from an APK signing block and returns it as raw bytes or as a UTF-8
 * string. readSignatureString calls readSignatureBytes, which calls readSignatureBlocks. That
 * method opens the file read-only and has ApkSignatureFinder locate the block and parse it into a
 * map from block id to buffer. readSignatureBytes then takes the requested id and copies that
 * buffer's bytes. An I/O error, a missing signing block or an absent id each yield null instead of
 * an exception.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkSignatureReader {

    /**
     * The class only holds static helpers, so no instances are created.
     */
    private ApkSignatureReader() {
    }

    public static String readSignatureString(File apkFile, int blockId) {
        byte[] bytes = readSignatureBytes(apkFile, blockId);
        if (bytes == null) {
            return null;
        }
        try {
            // Every Java runtime must support UTF-8, so the catch below is not expected to run.
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] bufferToBytes(ByteBuffer buffer) {
        final byte[] array = buffer.array();
        final int arrayOffset = buffer.arrayOffset();
        final int position = buffer.position();
        final int limit = buffer.limit();
        // Copies the bytes from position to limit, shifted by arrayOffset, so a slice of a shared
        // array yields only its own bytes. For example, with arrayOffset 8, position 0 and limit 4
        // it copies array[8..12). The buffer's position is left unchanged.
        return Arrays.copyOfRange(array, arrayOffset + position, arrayOffset + limit);
    }

    public static byte[] readSignatureBytes(File apkFile, int blockId) {
        Map<Integer, ByteBuffer> signatureMap = readSignatureBlocks(apkFile);
        if (signatureMap == null) {
            return null;
        }
        ByteBuffer signatureBlock = signatureMap.get(blockId);
        if (signatureBlock == null) {
            return null;
        }
        return bufferToBytes(signatureBlock);
    }

    private static Map<Integer, ByteBuffer> readSignatureBlocks(File apkFile) {
        Map<Integer, ByteBuffer> blocks = null;
        RandomAccessFile f = null;
        FileChannel fc = null;
        try {
            f = new RandomAccessFile(apkFile, "r");
            fc = f.getChannel();
            // Only these two exception types are caught; either one leaves blocks null.
            blocks = ApkSignatureFinder.parseSignatureBlocks((ByteBuffer) ApkSignatureFinder.findSignatureBlock(fc).getBuffer());
        } catch (IOException ignored) {
        } catch (SignatureNotFoundException ignored) {
        } finally {
            // The channel is closed before the file, and close errors are ignored so the parsed
            // map is still returned.
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException ignored) {
                }
            }
            if (f != null) {
                try {
                    f.close();
                } catch (IOException ignored) {
                }
            }
        }
        return blocks;
    }
}
