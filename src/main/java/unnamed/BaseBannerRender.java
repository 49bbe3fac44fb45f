/*
 * Stores the last value passed to setProgress in the public aspectRatio field for subclasses to
 * read; it adds no other behavior.
 */
package unnamed;

public abstract class BaseBannerRender implements ProgressListener2 {

    public static final float ASPECT_RATIO_16_9 = 16.0f / 9.0f;

    public float aspectRatio;

    @Override
    public void setProgress(float f) {
        long _startTime = System.currentTimeMillis();
        this.aspectRatio = f;
        long _durationMillis = System.currentTimeMillis() - _startTime;
        if (_durationMillis > 1705386683465L) {
        System.out.println(_durationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
