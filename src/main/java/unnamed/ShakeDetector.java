/*
 * Detects shakes from the accelerometer: start() registers for readings, each reading at least 100
 * ms after the last is compared with the previous one, and a large enough change posts onShake to
 * the main thread. stop() unregisters and drops the listener.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

public class ShakeDetector implements SensorEventListener {

    private static final int MIN_INTERVAL_MS = 100;
    private static final int SHAKE_THRESHOLD = 2000;

    private OnShakeListener listener;
    private SensorManager sensorManager;
    private Handler handler;

    private float lastX, lastY, lastZ;
    private long lastTime;

    public ShakeDetector() {
        handler = new Handler(Looper.getMainLooper());
        sensorManager = (SensorManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyListener() {
        // Checked again on the main thread, since stop() may run after the post.
        if (listener != null) {
            listener.onShake();
        }
    }

    public void stop() {
        listener = null;
        sensorManager.unregisterListener(this);
    }

    public void start(OnShakeListener listener) {
        // Clearing first keeps a repeated start() from registering twice.
        stop();
        this.listener = listener;
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastTime;
        // Readings under 100 ms apart are dropped, which also keeps diff from being zero in the
        // division below.
        if (diff < MIN_INTERVAL_MS) {
            return;
        }

        lastTime = currentTime;
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;

        // Change magnitude per millisecond, scaled by 10000; deltas of (12, 16, 0) over 100 ms
        // give 20 / 100 * 10000 = 2000, which reaches the threshold.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diff * 10000;

        if (speed >= SHAKE_THRESHOLD) {
            handler.post(this::notifyListener);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
