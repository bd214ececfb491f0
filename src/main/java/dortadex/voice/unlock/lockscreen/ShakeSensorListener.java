/*
 * Accelerometer callback that feeds a ShakeDetector. Each reading's three axes are squared and
 * summed, and a sum above the detector's accelerationThresholdSquared is reported through
 * onShakeEvent. checkShakeTimeout then runs after every reading, strong or weak, so a shake can
 * end while only calm readings arrive.
 */
package dortadex.voice.unlock.lockscreen;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Accelerometer listener of ShakeDetector: a reading whose squared length is above the threshold
 * is a shake event, and every reading then checks whether the shake has timed out.
 */
class ShakeSensorListener implements SensorEventListener {
    final ShakeDetector detector;

    ShakeSensorListener(ShakeDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Comparing the squared length with a squared threshold avoids a square root; both sides
        // must use the same units.
        if (x * x + y * y + z * z > detector.accelerationThresholdSquared) {
            detector.onShakeEvent();
        }
        detector.checkShakeTimeout();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
