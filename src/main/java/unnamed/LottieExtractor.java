/*
 * Groups plain mutable data holders for a media reader. Segment holds timing and size, ChunkHeader
 * a start and end offset, and Offset a single position. The abstract Reader keeps stream-wide
 * counters and state, and its subclasses build these holders in readSegment, readChunk and
 * getTrack, any of which may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface LottieExtractor {
  abstract class Segment {
    public long decodeTime;
    public long presentationTime;
    public long duration;
    public long size;

    public static final int FLAG_KEY = 1;
    public static final int FLAG_SYNC = 2;
  }
  abstract class ChunkHeader {
    public long startOffset;
    public long endOffset;

    public static final int KIND_START = 0;
    public static final int KIND_MIDDLE = 1;
    public static final int KIND_END = 5;

  }
  abstract class Offset {
    public long offset;
  }
  abstract class Reader {
    public int  state;
    public boolean isEof;
    public int frameCount;
    public long length;
    public long duration;
    public int position;
    public int bufferSize;
    public int trackCount;
    public int currentTrack;

    public abstract Segment readSegment(long pos) throws IOException;
    public abstract ChunkHeader readChunk(long pos, int mode) throws IOException;
    public abstract Offset getTrack(int index) throws IOException;

    public static final int MODE_SEEK_START = 1;
    public static final int MODE_SEEK_CURRENT = 2;
    public static final int MODE_SEEK_END = 3;
  }
}
