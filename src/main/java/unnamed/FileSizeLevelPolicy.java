/*
 * Maps a file's original size in bytes to a level from 1 to 5 against 1, 5, 50 and 100 MiB
 * thresholds; the index and name arguments are ignored.
 */
package unnamed;

public class FileSizeLevelPolicy implements WriterFactoryRegistry.ConflictDetector {
    private static final long SIZE_1MB = 1024 * 1024L;
    private static final long SIZE_5MB = 5 * SIZE_1MB;
    private static final long SIZE_50MB = 50 * SIZE_1MB;
    private static final long SIZE_100MB = 100 * SIZE_1MB;

    @Override
    public int detect(int index, String zipFileName, String absoluteFileName, final long originFileSize) {
        // Each bound is exclusive: a file of exactly 5 MiB (5,242,880 bytes) fails this test and
        // the next, and returns 3.
        if (originFileSize < SIZE_1MB) { // 小于 1M
            return 1;

        } else if (originFileSize < SIZE_5MB) { // 小于 5M
            return 2;

        } else if (originFileSize < SIZE_50MB) { // 大于 5M，小于 50M
            return 3;
        } else if (originFileSize < SIZE_100MB) { // 大于 50M，小于 100M
            return 4;
        }else { // 大于 100M
            return 5;
        }

    }
}
