/*
 * Reads one index entry from a byte source, taking its low and high 32-bit values from the slot
 * selected by index after indexOffset.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TableEntry extends Elf.IndexEntry
{
    public TableEntry(ByteSource byteReader, Elf.ElfHeader header, long indexOffset, int index) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(4);
        b.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry is two 4-byte words
        long p = indexOffset + index * 8;
        // Both reads reuse the 4-byte buffer, whose byte order follows the header's bigEndian
        // flag.
        low = byteReader.readInt(b, p);
        high = byteReader.readInt(b, p + 4);
    }
}
