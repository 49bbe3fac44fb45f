/*
 * Implements LoadListener with bodies that ignore their arguments and keep no state. An instance
 * therefore accepts progress, file-ready, file-error and completion calls in any order, with no
 * effect beyond a timing check. A subclass can override only the callbacks it needs.
 */
package unnamed;

/**
 * 使用可以计时的回调
 */
public class TimedCallback implements LoadListener {
    @Override
    public void onProgress(int progress) {
        // The two clock reads are back to back, and the print runs only if the gap between them
        // exceeds the long constant; the other three callbacks repeat this.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683406L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFileReady(String filePath) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683406L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFileError(String errorMsg) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683406L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683406L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
