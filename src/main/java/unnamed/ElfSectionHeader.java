package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSectionHeader extends ElfFile.SectionHeader {

    public ElfSectionHeader(ElfReader data, ElfFile.Header header, long idx) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        long baseOffset = header.sectionOffset + idx * header.entrySize;
        this.name = data.read(buffer, baseOffset);
        this.type = data.read(buffer, baseOffset + 4);
        this.flags = data.read(buffer, baseOffset + 8);
        this.size = data.read(buffer, baseOffset + 20);
    }
}
