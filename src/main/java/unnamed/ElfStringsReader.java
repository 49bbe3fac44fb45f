/*
 * Reads the four fields it keeps from one 64-bit program header, located by the header's table
 * offset and entry size.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A program header of a 64-bit ELF file. */
public class ElfStringsReader extends Elf.ElfStrings {

    public ElfStringsReader(ByteSource source, Elf.ElfHeader header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long base = header.programHeaderOffset + index * header.programHeaderEntrySize;
        // In a 64-bit program header, p_type is the 4-byte word at offset 0, p_offset is at 8,
        // p_vaddr at 16 and p_memsz at 40.
        name = source.readInt(buffer, base);
        type = source.readLong(buffer, base + 8);
        flags = source.readLong(buffer, base + 16);
        size = source.readLong(buffer, base + 40);
    }
}
