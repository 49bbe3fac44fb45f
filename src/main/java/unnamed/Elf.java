/*
 * Declares the parsed ELF structures as holders of mutable fields. Concrete readers fill these
 * fields in their constructors from a ByteSource, taking the byte order from the header's
 * bigEndian flag and using its offsets, entry sizes and counts to locate each table entry. The
 * header's abstract methods return the section header, dynamic entry or program header at an
 * index.
 */
package unnamed;

import java.io.IOException;

/**
 * The ELF structures the native-library reader reads: the file header (ElfFile for 32-bit files,
 * ElfHeaderReader for 64-bit ones), its section headers, program headers and dynamic-table entries.
 */
public interface Elf {

    /** The file header. */
    abstract class ElfHeader {
        /**
         * Sets the byte order for every later multi-byte read of the file.
         */
        public boolean bigEndian;
        public int type;
        /**
         * Table offsets within the file; entry i starts at offset + i × entry size.
         */
        public long programHeaderOffset;
        public long sectionHeaderOffset;
        public int programHeaderEntrySize;
        public int programHeaderCount;
        public int sectionHeaderEntrySize;
        public int sectionHeaderCount;
        public int sectionNameIndex;

        /** The section header at index. */
        public abstract ElfSection getTrack(int index) throws IOException;

        /** The entry at index of the dynamic table at offset. */
        public abstract IndexEntry readChunk(long offset, int index) throws IOException;

        /** The program header at index. */
        public abstract ElfStrings readSegment(long index) throws IOException;
    }

    /** A section header: its sh_info. */
    abstract class ElfSection {
        public long info;
    }

    /** A program header: name holds p_type, type p_offset, flags p_vaddr, size p_memsz. */
    abstract class ElfStrings {
        public long name;
        public long type;
        public long flags;
        public long size;
    }

    /** A dynamic-table entry: low holds d_tag, high d_val. */
    abstract class IndexEntry {
        public long low;
        public long high;
    }
}
