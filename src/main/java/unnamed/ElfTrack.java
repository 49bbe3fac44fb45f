/*
 * Reads only sh_info from one 32-bit section header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A section header of a 32-bit ELF file. */
public class ElfTrack extends Elf.ElfSection {

    public ElfTrack(ByteSource source, Elf.ElfHeader header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // sh_info lies 28 bytes into a 32-bit section header; the long cast keeps index × entry
        // size from overflowing int.
        info = source.readInt(buffer, header.sectionHeaderOffset + (long) index * header.sectionHeaderEntrySize + 28);
    }
}
