/*
 * Registers an accelerometer listener at UI rate when constructed and turns the calls it makes
 * into shake start and end notices. lastShakeTime is the shared state, with zero meaning no shake
 * in progress. onShakeEvent reports a start only when leaving zero, and checkShakeTimeout reports
 * the end and resets to zero once timeoutMillis has passed with no event.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public class ShakeDetector {
    private SensorManager sensorManager = null;
    private long lastShakeTime = 0L;
    double accelerationThresholdSquared = 1.0;
    private long timeoutMillis = 0L;
    private ShakeListener listener = null;
    private SensorEventListener sensorListener = new ShakeSensorListener(this);

    public ShakeDetector(Context context, double acceleration, long timeout, ShakeListener listener) {

        // The squared threshold is scaled by g squared, so acceleration is given in g; for example
        // 2.0 gives 4 × 9.80665² ≈ 384.7.
        accelerationThresholdSquared = acceleration * acceleration;
        accelerationThresholdSquared = accelerationThresholdSquared * SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH;

        this.timeoutMillis = timeout;
        this.listener = listener;

        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        Sensor sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    /** Unregisters the accelerometer listener; no shake is reported after this. */
    public void stop() {
        this.sensorManager.unregisterListener(sensorListener);
    }

    /**
     * Later events within one shake only refresh the timestamp, so onShakeStart fires once per
     * shake.
     */
    final void onShakeEvent() {
        long now = SystemClock.uptimeMillis();

        if (lastShakeTime == 0L) {
            lastShakeTime = now;
            if (listener != null) {
                listener.onShakeStart();
            }
        } else {
            lastShakeTime = now;
        }
    }

    final void checkShakeTimeout() {
        long now = SystemClock.uptimeMillis();

        // check if we've timed out
        if (lastShakeTime > 0L && (now - lastShakeTime) > timeoutMillis) {
            lastShakeTime = 0;
            if (listener != null) {
                listener.onShakeEnd();
            }
        }
    }
}
