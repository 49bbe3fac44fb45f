/*
 * Locates the APK Signing Block in a ZIP file. findSignatureBlock scans the file tail for the End
 * of Central Directory record and takes the central directory offset from it. It then checks the
 * 24-byte footer just before that offset and reads the whole block into a little-endian buffer.
 * parseSignatureBlocks splits that buffer into id-to-value views. All reads use absolute
 * positions, so the channel's own position is left unchanged.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the APK Signing Block (the block before the ZIP central directory) and splits it into its
 * id-value pairs.
 */
public final class ApkSignatureFinder {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * Size of an End of Central Directory record without its trailing comment.
     */
    private static final int EOCD_MIN_SIZE = 22;
    /**
     * The two halves of the block's 16-byte magic, compared as longs at footer offsets 8 and 16.
     */
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    /**
     * The footer is an 8-byte size followed by the 16-byte magic.
     */
    private static final int BLOCK_FOOTER_SIZE = 24;

    private ApkSignatureFinder() {
    }

    /** The signing block and where it starts in the file. */
    public static final class SignatureBlock {
        private final ByteBuffer buffer;
        private final long offset;

        SignatureBlock(ByteBuffer buffer, long offset) {
            this.buffer = buffer;
            this.offset = offset;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        public long getOffset() {
            return offset;
        }
    }

    public static SignatureBlock findSignatureBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirectoryOffset(channel);
        // An offset below 24 leaves no room for a footer before the central directory.
        if (centralDirOffset < BLOCK_FOOTER_SIZE) {
            throw new SignatureNotFoundException("APK too small for an APK Signing Block");
        }
        ByteBuffer footer = ByteBuffer.allocate(BLOCK_FOOTER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        readFully(channel, footer, centralDirOffset - BLOCK_FOOTER_SIZE);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before the central directory");
        }
        // The stored size excludes the block's own leading 8-byte size field, which is why 8 is
        // added below. For example, a size of 4088 gives a total of 4096, read from cdOffset −
        // 4096.
        long sizeInFooter = footer.getLong(0);
        // The upper bound keeps size + 8 within an int, so it can be used as a buffer capacity.
        if (sizeInFooter < BLOCK_FOOTER_SIZE || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
        }
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            throw new SignatureNotFoundException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
        readFully(channel, block, blockOffset);
        // The block starts with the same size it ends with; a mismatch means the footer did not
        // describe a real block.
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes do not match");
        }
        return new SignatureBlock(block, blockOffset);
    }

    /** The id-value pairs of a signing block; each value is a view into the block's array. */
    public static Map<Integer, ByteBuffer> parseSignatureBlocks(ByteBuffer block) throws SignatureNotFoundException {
        // The duplicate leaves the caller's position and limit untouched. The order is set again
        // because a duplicate starts big-endian.
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        // Skips the leading 8-byte size and stops before the footer, so only the pairs are
        // scanned.
        pairs.position(8);
        pairs.limit(block.capacity() - BLOCK_FOOTER_SIZE);
        Map<Integer, ByteBuffer> result = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Truncated APK Signing Block pair");
            }
            long length = pairs.getLong();
            // Length covers the 4-byte id plus the value, so it must be at least 4 and fit in what
            // remains.
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block pair length out of range: " + length);
            }
            // The next pair's start is computed before the id is read. For example, length 12
            // gives a 4-byte id, an 8-byte value and a next start 12 bytes on.
            int next = pairs.position() + (int) length;
            int id = pairs.getInt();
            // The slice shares content with the block, so changing the block changes every value
            // view.
            ByteBuffer value = pairs.slice();
            value.limit((int) length - 4);
            // A repeated id replaces the earlier value but keeps its first place in the
            // LinkedHashMap order.
            result.put(id, value);
            pairs.position(next);
        }
        return result;
    }

    private static long findCentralDirectoryOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("Not a ZIP file");
        }
        // The comment length field is 16 bits, so at most 65535 bytes can follow the record;
        // smaller files cap this at what fits.
        int maxCommentSize = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        ByteBuffer tail = ByteBuffer.allocate(maxCommentSize + EOCD_MIN_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        long tailStart = fileSize - tail.capacity();
        readFully(channel, tail, tailStart);
        // Candidates are tried from the end of the file backwards. A match needs both the
        // signature and a comment length equal to the bytes after the record, which rejects
        // signature bytes that only appear inside a comment.
        for (int comment = 0; comment <= maxCommentSize; comment++) {
            int eocd = tail.capacity() - EOCD_MIN_SIZE - comment;
            if (tail.getInt(eocd) == EOCD_SIGNATURE && (tail.getShort(eocd + 20) & 0xffff) == comment) {
                // The offset is stored 16 bytes in as an unsigned 32-bit value, hence the mask to
                // a long.
                return tail.getInt(eocd + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("ZIP End of Central Directory record not found");
    }

    /**
     * Loops because one read may return fewer bytes than requested. It fills the whole buffer from
     * the given absolute position, and a negative count means the file ended early.
     */
    private static void readFully(FileChannel channel, ByteBuffer buffer, long position) throws IOException {
        buffer.clear();
        while (buffer.hasRemaining()) {
            int n = channel.read(buffer, position + buffer.position());
            if (n < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        // Flips so the caller reads from 0 up to the bytes filled; the absolute getters used above
        // do not depend on it.
        buffer.flip();
    }
}
