/*
 * Drives the app's setup screens under Robolectric and checks what each one stores in the shared
 * cube2settings preferences, starts, shows or finishes. Each test first writes any preferences it
 * needs, because they decide which path a screen takes. It then builds the activity with setup(),
 * types key sequences through click, and inspects prefs, toasts, dialogs and started intents.
 * Interstitial checks rely on the ads stub, where isLoaded turns false once show() runs.
 */
package dortadex.voice.unlock.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every screen checked here keeps its settings in this file. Robolectric starts each test
        // with empty preferences, so no pin, voice or set_bg exists until a test writes one.
        prefs = app.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
    }

    /**
     * Clicks the views in the order given, so one call types a whole key sequence. An id missing
     * from the layout gives null and then a NullPointerException.
     */
    private static void click(android.app.Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
        }
    }

    @Test
    public void voiceScreenSavesTypedPhraseAndShowsInterstitial() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_message)).setText("open sesame");
        click(a, R.id.save);
        assertEquals("open sesame", prefs.getString("voice", null));
        assertTrue(a.isFinishing());
        // In the ads stub, loadAd marks the ad loaded and show() clears it, so false here means
        // the interstitial was shown after it loaded.
        assertFalse("MainAdListener shows the loaded interstitial", a.interstitialAd.isLoaded());
    }

    @Test
    public void voiceScreenTakesMostConfidentResultAndBackStoresHello() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle results = new Bundle();
        // Two candidates in order; the test expects the one at index 0 to be taken.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("open sesame", "open says me")));
        // Needs MainActivity to have created a recognizer during setup, because the latest one
        // receives these results.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        assertEquals("open sesame", a.messageField.getText().toString());
        assertEquals("open sesame", a.voiceCommand);
        // Back is expected to store the fixed "hello", not the recognized phrase held in
        // voiceCommand.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("hello", prefs.getString("voice", null));
    }

    @Test
    public void calculatorSetsPinWhenNoneIsStored() {
        Calculator a = Robolectric.buildActivity(Calculator.class).setup().get();
        // With no pin stored, building Calculator is expected to start MainActivity first.
        // getNextStartedActivity also removes that intent from the queue.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Set Pin", a.display.getHint().toString());
        assertEquals(WindowManager.LayoutParams.TYPE_BASE_APPLICATION, a.getWindow().getAttributes().type);
        // btndivide acts as the enter key: the digits 4, 0, 7, 1 followed by divide save "4071"
        // and finish the screen.
        click(a, R.id.btn4, R.id.btn0, R.id.btn7, R.id.btn1, R.id.btndivide);
        assertEquals("4071", prefs.getString("pin", null));
        assertTrue(a.isFinishing());
    }

    @Test
    public void calculatorChangesPinOnlyAfterTheRightOne() {
        prefs.edit().putString("pin", "1234").commit();
        Calculator a = Robolectric.buildActivity(Calculator.class).setup().get();
        click(a, R.id.btn1, R.id.btn2, R.id.btndivide);
        assertEquals("Enter 4 digits", ShadowToast.getTextOfLatestToast());
        // btnclear empties the display so only 4321 is checked. A wrong pin sets the hint and
        // keeps the stored pin.
        click(a, R.id.btnclear, R.id.btn4, R.id.btn3, R.id.btn2, R.id.btn1, R.id.btndivide);
        assertEquals("Enter Correct Pin", a.display.getHint().toString());
        // The right pin only opens the change: the hint becomes "New Pin" while "1234" stays
        // stored until the next entry.
        click(a, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btndivide);
        assertEquals("New Pin", a.display.getHint().toString());
        assertEquals("1234", prefs.getString("pin", null));
        click(a, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btndivide);
        assertEquals("5678", prefs.getString("pin", null));
        assertTrue(a.isFinishing());
    }

    @Test
    public void calculatorAddsAndShowsInterstitialOnBack() {
        prefs.edit().putString("pin", "1234").commit();
        Calculator a = Robolectric.buildActivity(Calculator.class).setup().get();
        // Worked sum: 12 plus 30 shows "42.0", so the result is displayed as a double.
        click(a, R.id.btn1, R.id.btn2, R.id.btnplus, R.id.btn3, R.id.btn0, R.id.btnequal);
        assertEquals("42.0", a.display.getText().toString());
        // Back is expected to show the interstitial.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.interstitialAd.isLoaded());
    }

    @Test
    public void calculatorPreviewUsesLargestFittingSizeAndReleasesCamera() {
        // A stored pin takes the checking path, where the activity is expected to open its camera
        // during setup.
        prefs.edit().putString("pin", "1234").commit();
        ActivityController<Calculator> controller = Robolectric.buildActivity(Calculator.class).setup();
        Camera camera = ReflectionHelpers.getField(controller.get(), "camera");
        Camera.Parameters parameters = camera.getParameters();
        // Worked choice for an 1100x800 surface: 1280x720 is wider than 1100, and 1024x768
        // (786,432 pixels) beats 1000x760 (760,000 pixels), so the test expects 1024x768.
        shadowOf(parameters).addSupportedPreviewSize(1280, 720);
        shadowOf(parameters).addSupportedPreviewSize(1024, 768);
        shadowOf(parameters).addSupportedPreviewSize(1000, 760);
        camera.setParameters(parameters);

        SurfaceView preview = (SurfaceView) controller.get().findViewById(R.id.preview);
        // Robolectric's holder has no Surface; the camera needs one before it previews.
        ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return new Surface(new SurfaceTexture(false));
            }
        };
        // The calculator's previewHolder field is replaced with this holder, so its preview code
        // gets a holder that has a Surface.
        ReflectionHelpers.setField(controller.get(), "previewHolder", holder);
        // Fires the callbacks the activity registered on the view's holder, passing the
        // replacement holder and an 1100x800 size.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceChanged(holder, 0, 1100, 800);
        }
        assertEquals(1024, camera.getParameters().getPreviewSize().width);
        assertEquals(768, camera.getParameters().getPreviewSize().height);
        assertTrue(shadowOf(camera).isPreviewing());

        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(ReflectionHelpers.getField(controller.get(), "camera"));
    }

    @Test
    public void pinCalculatorUnlocksWithStoredPinAndResetsWrongOne() {
        // set_bg "2" selects bg2 as the background, and "2468" is the pin that unlocks.
        prefs.edit().putString("pin", "2468").putString("set_bg", "2").commit();
        PinCalculator a = Robolectric.buildActivity(PinCalculator.class).setup().get();
        SurfaceView surface = (SurfaceView) a.findViewById(R.id.pinSurface);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceChanged(surface.getHolder(), 0, 300, 500);
        }
        assertEquals(300, a.surfaceWidth);
        assertEquals(R.drawable.bg2, shadowOf(a.background).getCreatedFromResId());

        // Setting the text alone, with no key press, triggers the check. A wrong four-digit pin
        // clears the field, sets the hint and leaves the screen open.
        a.pinInput.setText("1357");
        assertEquals("", a.pinInput.getText().toString());
        assertEquals("Enter Correct Pin", a.pinInput.getHint().toString());
        assertFalse(a.isFinishing());
        a.pinInput.setText("2468");
        assertTrue(a.isFinishing());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void backgroundPickerOpensOnSavedOneCyclesAppliesAndStoresCamChoice() {
        prefs.edit().putString("set_bg", "2").commit();
        // With set_bg "2" saved, the picker is expected to open on bg2 rather than the first
        // picture.
        FFZpSelecttype a = Robolectric.buildActivity(FFZpSelecttype.class).setup().visible().get();
        // Runs the pending layout pass so backgroundLayout has a real height.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.backgroundLayout.getHeight() > 0);
        assertEquals(R.drawable.bg2, shadowOf(a.backgroundLayout.getBackground()).getCreatedFromResId());
        click(a, R.id.applyButton);
        assertEquals("2", prefs.getString("set_bg", null));
        click(a, R.id.rightButton);
        assertEquals(R.drawable.bg3, shadowOf(a.backgroundLayout.getBackground()).getCreatedFromResId());
        click(a, R.id.applyButton);
        assertEquals("3", prefs.getString("set_bg", null));
        // Four more presses from bg3 land on bg1, so cycling right wraps around after the last
        // picture.
        click(a, R.id.rightButton, R.id.rightButton, R.id.rightButton, R.id.rightButton);
        assertEquals(R.drawable.bg1, shadowOf(a.backgroundLayout.getBackground()).getCreatedFromResId());

        // The camera choice goes to a separate "cam" preferences file, not to cube2settings.
        click(a, R.id.imageview1);
        assertEquals("1", app.getSharedPreferences("cam", Context.MODE_PRIVATE).getString("cam", null));

        // leftButton is expected to open the app's own store page, not to step back through the
        // pictures.
        click(a, R.id.leftButton);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void backgroundPickerSetsLiveWallpaperOnlyOnYes() {
        FFZpSelecttype a = Robolectric.buildActivity(FFZpSelecttype.class).setup().get();
        // No set_bg is stored in this test, so the dialog starts from one step right of the
        // picker's starting picture.
        click(a, R.id.rightButton, R.id.wallButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(prefs.getString("set_bg", null));

        click(a, R.id.wallButton);
        // Yes is expected to store "5" and start an intent that names shakeWallpaper as the live
        // wallpaper component.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", prefs.getString("set_bg", null));
        Intent started = shadowOf(app).getNextStartedActivity();
        ComponentName wallpaper = started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(shakeWallpaper.class.getName(), wallpaper.getClassName());

        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.interstitialAd.isLoaded());
    }
}
