/*
 * Builds one section header by reading four 32-bit fields at fixed offsets from a table entry
 * located through the ELF header, in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSectionHeader extends Elf.ElfStrings {

    public ElfSectionHeader(ByteSource data, Elf.ElfHeader header, long idx) throws IOException {
        // Four-byte buffer handed to every readInt, ordered to match the file's endianness.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Entry start is the table offset plus idx entries, e.g. offset 64, entry size 56, idx 2
        // gives 176.
        long baseOffset = header.programHeaderOffset + idx * header.programHeaderEntrySize;
        this.name = data.readInt(buffer, baseOffset);
        this.type = data.readInt(buffer, baseOffset + 4);
        this.flags = data.readInt(buffer, baseOffset + 8);
        // Offsets 12 and 16 are skipped; size comes from offset 20.
        this.size = data.readInt(buffer, baseOffset + 20);
    }
}
