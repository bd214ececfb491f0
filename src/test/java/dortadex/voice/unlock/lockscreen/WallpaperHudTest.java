/*
 * Checks two services: the shakeWallpaper live wallpaper, whose engine listens to the
 * accelerometer and steps a frame after each shake, and HUD, which shows an overlay until it is
 * tapped. setUp gives Robolectric's sensor manager an accelerometer. reading pushes values to
 * every registered listener, and wait advances the main looper so timed checks and posted redraws
 * run. Frame changes are seen through the frame field and the drawable resource behind background.
 */
package dortadex.voice.unlock.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHudTest {
    private SensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void setUp() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The shadow SensorManager lists only the sensors added here, so the accelerometer must
        // exist before the engine asks for it.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
    }

    private void reading(float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
    }

    /**
     * Advances the paused main looper's clock, running every task that falls due within that span.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int drawn(shakeWallpaper wallpaper) {
        return shadowOf(wallpaper.background).getCreatedFromResId();
    }

    @Test
    public void shakeEndAdvancesFrameAndEngineDrawsNextPicture() {
        shakeWallpaper wallpaper = Robolectric.setupService(shakeWallpaper.class);
        WallpaperEngine engine = (WallpaperEngine) wallpaper.onCreateEngine();
        engine.onCreate(new ShadowSurfaceView.FakeSurfaceHolder());
        assertEquals(1, shadowOf(sensors).getListeners().size());
        engine.onVisibilityChanged(true);
        // Frame 1 draws bg2, so the picture number is frame plus one: frame 2 draws bg3 and frame
        // 0 draws bg1.
        assertEquals(R.drawable.bg2, drawn(wallpaper));

        // Readings near gravity alone are calm and start no shake.
        reading(0f, 0f, 9.8f);
        wait(1500);
        reading(0f, 0f, 9.8f);
        assertEquals(1, wallpaper.frame);

        // A reading far above gravity starts a shake. A calm reading 500 ms later keeps it open,
        // and a calm reading 1100 ms after the start ends it, moving frame from 1 to 2.
        reading(25f, 5f, 9.8f);
        wait(500);
        reading(0f, 0f, 9.8f);
        assertEquals("still shaking within the timeout", 1, wallpaper.frame);
        wait(600);
        reading(0f, 0f, 9.8f);
        assertEquals(2, wallpaper.frame);
        // The redraw is posted rather than immediate, so the looper must run first.
        wait(200);
        assertEquals(R.drawable.bg3, drawn(wallpaper));

        // Worked wrap: a shake that ends at frame 12 gives frame 0, drawn as bg1.
        wallpaper.frame = 12;
        reading(25f, 5f, 9.8f);
        wait(1100);
        reading(0f, 0f, 9.8f);
        assertEquals(0, wallpaper.frame);
        wait(200);
        assertEquals(R.drawable.bg1, drawn(wallpaper));

        engine.onDestroy();
        assertEquals(0, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void hudShowsOverlayUntilTapped() {
        HUD hud = Robolectric.setupService(HUD.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hud.overlayLayout.isAttachedToWindow());
        hud.overlayLayout.findViewById(R.id.imageView1c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hud.overlayLayout.isAttachedToWindow());
        assertEquals(HUD.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
