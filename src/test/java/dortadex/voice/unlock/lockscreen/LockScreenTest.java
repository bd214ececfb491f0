/*
 * Robolectric tests for the lock flow: the service and receiver that open the lock on screen-off,
 * and SecondActivitvies unlocking by PIN, spoken phrase, tap, finger scans and a ringing call.
 * Settings are written to "cube2settings" before each lock is built. lock() creates the activity
 * as the receiver would and clears the services queue. assertUnlocked can then require that the
 * unlock started MyService, finished the activity and took its root layout off the window.
 */
package dortadex.voice.unlock.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Gives the telephony shadow a carrier name for the status-line test to read back.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("Carrier One");
    }

    private void prefs(String key, String value) {
        // commit writes synchronously, so the value is in place before the next activity reads it.
        app.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** Opens the lock screen as the screen-off receiver does. */
    private SecondActivitvies lock() {
        Intent intent = new Intent(app, SecondActivitvies.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SecondActivitvies a = Robolectric.buildActivity(SecondActivitvies.class, intent).setup().get();
        // Services started while the lock was built are dropped here, leaving only those an unlock
        // starts.
        shadowOf(app).clearStartedServices();
        return a;
    }

    private void press(SecondActivitvies a, int... ids) {
        for (int id : ids) {
            a.rootLayout.findViewById(id).performClick();
        }
    }

    private void assertUnlocked(SecondActivitvies a) {
        // Idles first so that work the unlock posted to the main thread has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertFalse(a.rootLayout.isAttachedToWindow());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void startLockScreenStartsServiceWhoseScreenOffOpensTheLock() {
        Robolectric.buildActivity(StartLockScreen.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        // Creating the service registers its receiver, so the broadcast below reaches it.
        Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SecondActivitvies.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With set_background off, the same broadcast must start nothing.
        prefs("set_background", "off");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bootStartsServiceAndDestroyUnregistersItsReceiver() {
        // Boot only starts the service. After destroy the receiver is unregistered, so a
        // screen-off broadcast opens no lock.
        new lockScreenReeiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MyService.class, started).create().destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rightPinUnlocksAndWrongPinClears() {
        prefs("pin", "1234");
        SecondActivitvies a = lock();
        // 1, 2, 3, 5 differs from the stored 1234 in the fourth digit, so the entry is cleared and
        // the lock stays.
        press(a, R.id.b1, R.id.b2, R.id.b3, R.id.b5);
        assertEquals("", a.pinInput.getText().toString());
        assertFalse(a.isFinishing());
        press(a, R.id.b1, R.id.b2, R.id.b3, R.id.b4);
        assertUnlocked(a);
    }

    @Test
    public void spokenPhraseUnlocksInAnyCaseAndOtherWordsListenAgain() {
        prefs("voice", "Open Sesame");
        SecondActivitvies a = lock();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // A wrong phrase sets the retry status and keeps the lock. In the next result list, an
        // entry matching the stored phrase without regard to case unlocks.
        shadowOf(recognizer).triggerOnResults(results("open says me"));
        assertEquals("Once Again Speech", a.statusText.getText().toString());
        assertFalse(a.isFinishing());
        shadowOf(recognizer).triggerOnResults(results("something", "OPEN SESAME"));
        assertUnlocked(a);
    }

    private static Bundle results(String... words) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        return bundle;
    }

    @Test
    public void tapUnlocksOnlyWithoutPin() {
        prefs("pin", "1234");
        SecondActivitvies locked = lock();
        // With a PIN stored, the centre image does nothing; with "no" stored, it unlocks.
        press(locked, R.id.imageView1c);
        assertFalse(locked.isFinishing());

        prefs("pin", "no");
        SecondActivitvies open = lock();
        press(open, R.id.imageView1c);
        assertUnlocked(open);
    }

    @Test
    public void toggleShowsPinPanelThenSpeechAndMicStartsListening() {
        SecondActivitvies a = lock();
        View panel = a.rootLayout.findViewById(R.id.addgame);
        // The PIN panel starts hidden. The toggle alternates it with the speak button and sets the
        // PIN hint.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        press(a, R.id.imageView2);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.INVISIBLE, a.speakButton.getVisibility());
        assertEquals("Enter Pin", a.pinInput.getHint().toString());
        press(a, R.id.imageView2);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, a.speakButton.getVisibility());

        SpeechRecognizer before = a.speechRecognizer;
        press(a, R.id.more2);
        assertEquals("Speech Now", a.statusText.getText().toString());
        // Pressing the mic must create a new recognizer, which becomes the latest one. With no
        // phrase stored, the result "hello" unlocks.
        assertTrue(a.speechRecognizer != before && a.speechRecognizer == ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        shadowOf(a.speechRecognizer).triggerOnResults(results("hello"));
        assertUnlocked(a);
    }

    @Test
    public void lockWindowKeepsItsFlagsAndType() {
        WindowManager.LayoutParams params = lock().getWindow().getAttributes();
        int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        // Only these four bits are compared, so other window flags do not affect the test. The
        // type must stay a plain application window.
        assertEquals(flags, params.flags & flags);
        assertEquals(WindowManager.LayoutParams.TYPE_BASE_APPLICATION, params.type);
    }

    @Test
    public void statusShowsBatteryCarrierAndBackground() {
        prefs("set_bg", "2");
        SecondActivitvies a = lock();
        assertEquals("Carrier One", ((TextView) a.rootLayout.findViewById(R.id.network)).getText().toString());
        // set_bg "2" selects bg2 for the frame behind the lock.
        assertEquals(R.drawable.bg2, shadowOf(a.rootLayout.findViewById(R.id.framlay).getBackground()).getCreatedFromResId());

        // Level 45 of scale 100 while discharging shows "45%" and the b3 icon.
        a.mBatInfoReceiver.onReceive(a, battery(45, BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertEquals("45%", a.batteryText.getText().toString());
        assertEquals(R.drawable.b3, shadowOf(a.batteryIcon.getBackground()).getCreatedFromResId());

        // While charging, the icon becomes an AnimationDrawable, which must be running once the
        // looper idles.
        a.mBatInfoReceiver.onReceive(a, battery(45, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.batteryIcon.getBackground() instanceof AnimationDrawable);
        assertTrue(a.chargingAnimation.isRunning());
    }

    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void scansUnlockAfterCountLiftsAndThreadRunsWithSurface() {
        // With count 2, the first lift leaves the lock in place and the second unlocks.
        app.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit().putInt("count", 2).commit();
        SecondActivitvies a = lock();
        Scanneralorithim scanner = (Scanneralorithim) a.rootLayout.findViewById(R.id.scanner);
        assertNotNull(scanner.activity);
        assertTrue(scanner.activity == a);

        // The surface callbacks are called directly. After surfaceDestroyed the thread must have
        // ended, since that call waits for it.
        scanner.surfaceCreated(scanner.getHolder());
        assertTrue(scanner.drawThread.isAlive());
        scanner.surfaceDestroyed(scanner.getHolder());
        assertFalse(scanner.drawThread.isAlive());

        touch(scanner, MotionEvent.ACTION_DOWN);
        touch(scanner, MotionEvent.ACTION_UP);
        assertFalse(a.isFinishing());
        touch(scanner, MotionEvent.ACTION_DOWN);
        touch(scanner, MotionEvent.ACTION_UP);
        assertUnlocked(a);
    }

    private static void touch(View view, int action) {
        // Every event uses the same coordinates, since handleTouch looks only at the action.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void ringingCallAfterAnUnlockFinishesTheNextLockAndRemovesItsOverlay() {
        prefs("pin", "1234");
        SecondActivitvies first = lock();
        press(first, R.id.b1, R.id.b2, R.id.b3, R.id.b4);
        assertUnlocked(first);
        SecondActivitvies a = lock();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertFalse(a.rootLayout.isAttachedToWindow());
    }
}
