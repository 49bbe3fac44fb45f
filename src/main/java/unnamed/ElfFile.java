/*
 * Reads the main header fields of an ELF image from a byte source, using the given byte order,
 * then acts as the header from which sections, index entries and string tables are created. Each
 * of those objects receives the same source and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import unnamed.Elf.ElfHeader;
import unnamed.Elf.ElfSection;
import unnamed.Elf.ElfStrings;
import unnamed.Elf.IndexEntry;

/**
 * An elf file.
 */
public class ElfFile extends ElfHeader {
    private final ByteSource source;

    public ElfFile(boolean bigEndian, ByteSource source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;

        // One 4-byte buffer is reused for every read, and its byte order decides how each short
        // and int is decoded.
        final ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // These fixed offsets match the 32-bit ELF header layout.
        type = source.readShort(buffer, 16);
        programHeaderOffset = source.readInt(buffer, 28);
        sectionHeaderOffset = source.readInt(buffer, 32);
        programHeaderEntrySize = source.readShort(buffer, 42);
        programHeaderCount = source.readShort(buffer, 44);
        sectionHeaderEntrySize = source.readShort(buffer, 46);
        sectionHeaderCount = source.readShort(buffer, 48);
        sectionNameIndex = source.readShort(buffer, 50);
    }

    @Override
    public ElfSection getTrack(int index) throws IOException {
        return new ElfTrack(source, this, index);
    }

    @Override
    public IndexEntry readChunk(long offset, int size) throws IOException {
        return new TableEntry(source, this, offset, size);
    }

    @Override
    public ElfStrings readSegment(long offset) throws IOException {
        return new ElfSectionHeader(source, this, offset);
    }
}
