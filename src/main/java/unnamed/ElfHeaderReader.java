package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeaderReader extends Elf.Reader {
    private final ByteSource mBuilder;

    public ElfHeaderReader(boolean immediate, ByteSource source) throws IOException {
        this.isEof = immediate;
        this.mBuilder = source;
        ByteBuffer mLength = ByteBuffer.allocate(8);
        mLength.order(immediate ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.position = source.readShort(mLength, 16L);
        this.length = source.readLong(mLength, 32L);
        this.duration = source.readLong(mLength, 40L);
        this.bufferSize = source.readShort(mLength, 54L);
        this.frameCount = source.readShort(mLength, 56L);
        this.state = source.readShort(mLength, 58L);
        this.currentTrack = source.readShort(mLength, 60L);
        this.trackCount = source.readShort(mLength, 62L);
    }

    /**
     * @see Elf.Reader#getTrack(int)
     */
    @Override
    public Elf.Offset getTrack(int index) throws IOException {
        return new TableEntryReader(this.mBuilder, this, index);
    }

    /**
     * @see Elf.Reader#readChunk(long, int)
     */
    @Override
    public Elf.ChunkHeader readChunk(long longValue, int index) throws IOException {
        return new ElfBlockReader(this.mBuilder, this, longValue, index);
    }

    /**
     * @see Elf.Reader#readSegment(long)
     */
    @Override
    public Elf.Segment readSegment(long offset) throws IOException {
        return new ElfStringsReader(this.mBuilder, this, offset);
    }
}
