/*
 * Reads the fields of a 64-bit ELF file header at their fixed byte offsets, in the byte order
 * chosen by the constructor flag. It then acts as a factory for section, entry and string readers
 * that share this byte source and header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeaderReader extends Elf.ElfHeader {
    private final ByteSource mBuilder;

    public ElfHeaderReader(boolean immediate, ByteSource source) throws IOException {
        this.bigEndian = immediate;
        this.mBuilder = source;
        // One 8-byte scratch buffer, wide enough for the largest field, is reused for every read.
        // Its byte order is set once, so every field uses the same endianness.
        ByteBuffer mLength = ByteBuffer.allocate(8);
        mLength.order(immediate ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Offsets follow the ELF64 layout: type at 16, program and section header offsets at 32
        // and 40, then the two-byte sizes, counts and section-name index from 54 to 62.
        this.type = source.readShort(mLength, 16L);
        this.programHeaderOffset = source.readLong(mLength, 32L);
        this.sectionHeaderOffset = source.readLong(mLength, 40L);
        this.programHeaderEntrySize = source.readShort(mLength, 54L);
        this.programHeaderCount = source.readShort(mLength, 56L);
        this.sectionHeaderEntrySize = source.readShort(mLength, 58L);
        this.sectionHeaderCount = source.readShort(mLength, 60L);
        this.sectionNameIndex = source.readShort(mLength, 62L);
    }

    /**
     * @see Elf.ElfHeader#getTrack(int)
     */
    @Override
    public Elf.ElfSection getTrack(int index) throws IOException {
        return new TableEntryReader(this.mBuilder, this, index);
    }

    /**
     * @see Elf.ElfHeader#readChunk(long, int)
     */
    @Override
    public Elf.IndexEntry readChunk(long longValue, int index) throws IOException {
        return new ElfBlockReader(this.mBuilder, this, longValue, index);
    }

    /**
     * @see Elf.ElfHeader#readSegment(long)
     */
    @Override
    public Elf.ElfStrings readSegment(long offset) throws IOException {
        return new ElfStringsReader(this.mBuilder, this, offset);
    }
}
