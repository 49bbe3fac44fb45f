/*
 * Reads the info field of one 64-bit ELF section header, in the byte order the file header
 * declares.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A section header of a 64-bit ELF file. */
public class TableEntryReader extends Elf.ElfSection {

    public TableEntryReader(ByteSource source, Elf.ElfHeader header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The entry offset is the table offset plus index times entry size, and info lies 44 bytes
        // into the entry. Example: table at 4096, entry size 64, index 3 gives 4096+192+44 = 4332.
        info = source.readInt(buffer, header.sectionHeaderOffset + (long) index * header.sectionHeaderEntrySize + 44);
    }
}
