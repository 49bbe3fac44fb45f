/*
 * Reads the 64-bit dynamic-table entry at one index as two words in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A dynamic-table entry of a 64-bit ELF file: two 8-byte words. */
public class ElfBlockReader extends Elf.IndexEntry {

    public ElfBlockReader(ByteSource source, Elf.ElfHeader header, long tableOffset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry is 16 bytes, so index 3 of a table at 0x100 starts at 0x130 and its second
        // word is at 0x138; 16L keeps the product in long.
        long p = tableOffset + index * 16L;
        low = source.readLong(buffer, p);
        high = source.readLong(buffer, p + 8);
    }
}
