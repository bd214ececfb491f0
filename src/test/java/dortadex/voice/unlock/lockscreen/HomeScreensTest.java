/*
 * Robolectric tests for the home, settings and help screens. Each test builds its activity through
 * setup() and drives it with clicks, key presses or seek-bar moves. It then checks the shared
 * "cube2settings" values, label texts, dialogs and the next intent queued on the application's
 * shadow. The loading test also runs the links HTTP server and polls until every package name and
 * image has arrived, then checks the exit dialog's launchers.
 */
package dortadex.voice.unlock.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import links.LinksServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The same file the activities read, so values written in one step are seen by screens
        // built later in the same test.
        prefs = app.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
    }

    /**
     * Runs everything queued on the main looper, such as dialog dismissals and posted task
     * results, before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setProgress alone does not call onStopTrackingTouch, so the registered listener's stop
     * callback is called directly; the assertions show the count is saved there.
     */
    private static void seek(SeekBar bar, int position) {
        bar.setProgress(position);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private void assertStarted(Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so each check sees only what
        // was started since the previous one.
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenEveryScreen() {
        MainActivity3D home = Robolectric.buildActivity(MainActivity3D.class).setup().get();
        // The last pair relies on open()'s default: the lock-screen button has no case of its own
        // and starts StartLockScreen.
        int[] buttons = {R.id.openCalculator, R.id.openVoice, R.id.openBackground, R.id.openSettings,
                R.id.openHelp, R.id.openPinCalculator, R.id.openLockScreen};
        Class<?>[] screens = {Calculator.class, MainActivity.class, FFZpSelecttype.class, MainActivitySettings.class,
                MainActivityHelp.class, PinCalculator.class, StartLockScreen.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertStarted(screens[i]);
        }
    }

    @Test
    public void scanCountLabelShowsStoredCountOnHomeAndSettings() {
        MainActivity3D home = Robolectric.buildActivity(MainActivity3D.class).setup().get();
        // Moving to 3 stores 3. Moving to 0 stores 1, so on both screens the bar's zero is raised
        // to the minimum of one scan.
        seek((SeekBar) home.findViewById(R.id.scanCount), 3);
        assertEquals(3, prefs.getInt("count", 0));
        assertEquals("3 Times Scans to UnLock Mobile", home.scanCountText.getText().toString());
        seek((SeekBar) home.findViewById(R.id.scanCount), 0);
        assertEquals(1, prefs.getInt("count", 0));
        assertEquals("1 Times Scans to UnLock Mobile", home.scanCountText.getText().toString());

        MainActivitySettings settings = Robolectric.buildActivity(MainActivitySettings.class).setup().get();
        seek((SeekBar) settings.findViewById(R.id.scanCount), 0);
        assertEquals(1, prefs.getInt("count", 0));
        assertEquals("1 Times Scans to UnLock Mobile", settings.scanCountText.getText().toString());
    }

    @Test
    public void liveWallpaperDialogsOpenPickerOnlyOnYes() {
        MainActivity3D home = Robolectric.buildActivity(MainActivity3D.class).setup().get();
        MainActivitySettings settings = Robolectric.buildActivity(MainActivitySettings.class).setup().get();
        // Both wallpaper buttons share the same dialog flow, so one loop checks the home and
        // settings screens.
        for (int button : new int[] {R.id.openWallpaper, R.id.settingsWallpaper}) {
            (button == R.id.openWallpaper ? home : settings).findViewById(button).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            // No activity after No: the negative button only closes the dialog.
            assertNull(shadowOf(app).getNextStartedActivity());
            // Clicking No dismissed the dialog, so it is shown again before Yes is pressed.
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Yes must start the live-wallpaper chooser with this app's shakeWallpaper as the
            // chosen component.
            ComponentName wallpaper = shadowOf(app).getNextStartedActivity().getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
            assertEquals(shakeWallpaper.class.getName(), wallpaper.getClassName());
        }
    }

    @Test
    public void homeLoadsLinksAndImagesAndExitDialogOpensThem() throws Exception {
        HttpServer server = LinksServer.start(Integer.getInteger("links.port"));
        MainActivity3D home;
        try {
            home = Robolectric.buildActivity(MainActivity3D.class).setup().get();
            // Polls up to 200 times with 25 ms sleeps, about five seconds, and idles the looper
            // each time so task results are delivered.
            for (int i = 0; i < 200 && (home.wallpaperBitmap == null || home.bitmapS == null || home.bitmapT == null
                    || home.bitmapU == null || home.photoFramePackage.isEmpty()); i++) {
                Thread.sleep(25);
                idle();
            }
        } finally {
            server.stop(0);
        }
        assertEquals("com.example.transparent.screen", home.transparentPackage);
        assertEquals("com.example.file.manager", home.fileManagerPackage);
        assertEquals("com.example.pdf.scanner", home.pdfScannerPackage);
        assertEquals("com.example.photo.frames", home.photoFramePackage);
        for (String name : new String[] {home.transparentPackage, home.fileManagerPackage, home.pdfScannerPackage, home.photoFramePackage}) {
            // Each fetch task is expected to show a toast with its package name once loaded.
            assertTrue(ShadowToast.showedToast("msg msg: " + name));
        }
        assertNotNull(home.bitmapS);
        assertNotNull(home.wallpaperBitmap);

        // An installed app starts; one that is missing opens its store page.
        ComponentName installed = new ComponentName("com.example.file.manager", "com.example.file.manager.Main");
        // Registers a launcher activity for the file manager so that getLaunchIntentForPackage
        // finds it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installed);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installed, launcher);
        // Pointing the PDF scanner at this app's own package and clearing the photo-frame name
        // covers both fallbacks. The expected store pages are fallbackPackage and a fixed
        // photo-frame package.
        home.pdfScannerPackage = home.getPackageName();
        home.photoFramePackage = "";

        int[] launchers = {R.id.transparentApp, R.id.fileManagerApp, R.id.pdfScannerApp, R.id.photoFrameApp};
        // A null entry means the installed app's own component should start instead of a store
        // page.
        String[] opened = {"market://details?id=com.example.transparent.screen", null,
                "market://details?id=" + home.fallbackPackage, "market://details?id=com.example.photoinphoto.camera.photoframes"};
        for (int i = 0; i < launchers.length; i++) {
            // A new dialog is opened for every launcher because each click dismisses it.
            AlertDialog dialog = back(home);
            ImageView image = (ImageView) dialog.findViewById(launchers[i]);
            if (i == 0) {
                assertSame(home.bitmapS, ((BitmapDrawable) image.getDrawable()).getBitmap());
            }
            image.performClick();
            idle();
            assertFalse(dialog.isShowing());
            Intent started = shadowOf(app).getNextStartedActivity();
            if (opened[i] == null) {
                assertEquals(installed, started.getComponent());
            } else {
                assertEquals(opened[i], started.getDataString());
            }
        }
    }

    private static AlertDialog back(MainActivity3D home) {
        // onKeyDown must report Back as handled, and the dialog it showed is then the latest one.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitDialogExitsOrCancels() {
        MainActivity3D home = Robolectric.buildActivity(MainActivity3D.class).setup().get();
        AlertDialog dialog = back(home);
        // Cancel closes the dialog without changing exitCode or finishing the activity.
        dialog.findViewById(R.id.exitCancel).performClick();
        assertEquals(0, home.exitCode);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        // Both exit buttons set exitCode to 11 and finish the activity; the dialog is reopened
        // through Back before each one.
        for (int exit : new int[] {R.id.exitApp, R.id.exitConfirm}) {
            dialog = back(home);
            dialog.findViewById(exit).performClick();
            assertEquals(11, home.exitCode);
            assertTrue(home.isFinishing());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void settingsToggleFlipsLockScreen() {
        // Two clicks go to off and back to on, checking the stored value, the label and lockState
        // each time.
        MainActivitySettings settings = Robolectric.buildActivity(MainActivitySettings.class).setup().get();
        settings.findViewById(R.id.lockToggle).performClick();
        assertEquals("off", prefs.getString("set_background", null));
        assertEquals("Lock Screen Off", settings.lockStatusText.getText().toString());
        assertEquals(1, settings.lockState);
        settings.findViewById(R.id.lockToggle).performClick();
        assertEquals("on", prefs.getString("set_background", null));
        assertEquals("Lock Screen ON", settings.lockStatusText.getText().toString());
        assertEquals(0, settings.lockState);
    }

    @Test
    public void helpButtonClosesHelp() {
        MainActivityHelp help = Robolectric.buildActivity(MainActivityHelp.class).setup().get();
        assertTrue(((TextView) help.findViewById(R.id.helpText)).getText().length() > 0);
        help.findViewById(R.id.helpClose).performClick();
        assertTrue(help.isFinishing());
    }
}
