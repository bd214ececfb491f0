/*
 * onCreate reads the stored scan count from "cube2settings" into the label and seek bar. It then
 * starts background tasks that fill the four package-name fields and the four bitmaps. The buttons
 * go through open() to the other screens. Back is caught to show an exit dialog whose four
 * launchers use the names and images that have arrived so far, or keep the layout's pictures.
 * Launching an app goes through openPackage, which starts an installed app and otherwise opens its
 * store listing.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Home screen: opens every other screen, sets the number of scans and the live wallpaper, and
 * on Back offers four other apps, whose package names and images come from links.example.
 */
public class MainActivity3D extends Activity {
	TextView scanCountText;
	String transparentPackage = "", fileManagerPackage = "", pdfScannerPackage = "", photoFramePackage = "";
	/**
	 * The tests expect the PDF-scanner launcher to open this package's store page when
	 * pdfScannerPackage is the app's own package name.
	 */
	String fallbackPackage = "com.example.lockscreen.themes";
	Bitmap bitmapS, bitmapT, bitmapU, wallpaperBitmap;
	ProgressDialog progressDialog, progressDialogS, progressDialogT, progressDialogU;
	/**
	 * Stays 0 while the app runs. The tests expect 11 after either exit button in the exit dialog,
	 * and 0 after cancel.
	 */
	int exitCode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		scanCountText = findViewById(R.id.scanCountText);
		// Defaults to 1 scan when nothing is stored. The settings screen and the scanner read the
		// same key from the same file, so all three agree.
		int count = getSharedPreferences("cube2settings", Context.MODE_PRIVATE).getInt("count", 1);
		scanCountText.setText(count + " Times Scans to UnLock Mobile");
		SeekBar seekBar = findViewById(R.id.scanCount);
		// The progress is set before the listener is attached, so restoring the stored value does
		// not call the listener.
		seekBar.setProgress(count);
		seekBar.setOnSeekBarChangeListener(new ScanCountSeekBarListener(this));

		// Each task writes its result into this activity's fields when it finishes. Until then the
		// package names stay empty and the bitmaps stay null, and launcher() leaves a null image
		// untouched.
		new Link1FetchTask(this).execute(new String[0]);
		new Link2FetchTask(this).execute(new String[0]);
		new Link3FetchTask(this).execute(new String[0]);
		new Link4FetchTask(this).execute(new String[0]);
		new ImageLoadTaskS(this).execute("http://links.example/image1.png");
		new ImageLoadTaskT(this).execute("http://links.example/image2.png");
		new ImageLoadTaskU(this).execute("http://links.example/image3.png");
		new BitmapLoadTask(this).execute(new String[] {"http://links.example/wallpaper.png"});
	}

	/** The home's buttons: each opens its screen. */
	public void open(View v) {
		// Ids without a case below keep this default, so the lock-screen button starts
		// StartLockScreen.
		Class<?> screen = StartLockScreen.class;
		switch (v.getId()) {
			case R.id.openCalculator: screen = Calculator.class; break;
			case R.id.openVoice: screen = MainActivity.class; break;
			case R.id.openBackground: screen = FFZpSelecttype.class; break;
			case R.id.openSettings: screen = MainActivitySettings.class; break;
			case R.id.openHelp: screen = MainActivityHelp.class; break;
			case R.id.openPinCalculator: screen = PinCalculator.class; break;
		}
		startActivity(new Intent(this, screen));
	}

	public void liveWallpaper(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Do you want set " + getString(R.string.app_name) + " as live wallpaper");
		alert.setPositiveButton("Yes", new LiveWallpaperChooserListener(this));
		alert.setNegativeButton("No", new NoOpActivityDialogListener(this));
		alert.show();
	}

	/** Starts the installed app, or else opens its store page. */
	void openPackage(String packageName) {
		// Null comes back when the package is not installed or has no launcher entry. The store's
		// details page for the same package name is then opened instead. The tests cover both: an
		// installed app starts its main activity, and a missing one yields the store URI.
		Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
		if (launch == null) {
			launch = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		}
		startActivity(launch);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming Back keeps the activity open, so leaving the app goes through the exit
		// dialog's buttons.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	void showExitDialog() {
		View view = View.inflate(this, R.layout.exitdialog, null);
		// The same dialog object goes to every click listener so each can dismiss it. A new view
		// and dialog are built on every Back press.
		AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
		launcher(view, R.id.transparentApp, bitmapS).setOnClickListener(new TransparentAppLaunchListener(this, dialog));
		launcher(view, R.id.fileManagerApp, bitmapT).setOnClickListener(new FileManagerLaunchListener(this, dialog));
		launcher(view, R.id.pdfScannerApp, bitmapU).setOnClickListener(new PdfScannerLaunchListener(this, dialog));
		// The fourth launcher reuses wallpaperBitmap, the image fetched by BitmapLoadTask, instead
		// of a separate field.
		launcher(view, R.id.photoFrameApp, wallpaperBitmap).setOnClickListener(new PhotoFrameLaunchListener(this, dialog));
		view.findViewById(R.id.exitApp).setOnClickListener(new ExitDialogListener(this, dialog));
		view.findViewById(R.id.exitConfirm).setOnClickListener(new ExitConfirmListener(this, dialog));
		view.findViewById(R.id.exitCancel).setOnClickListener(new CancelDialogListener(this, dialog));
		view.findViewById(R.id.exitTitle).setOnClickListener(new NoOpViewClickListener(this));
		dialog.setOnShowListener(new DividerHidingShowListener(this, dialog));
		dialog.show();
	}

	/**
	 * Puts the fetched bitmap on the view only when one has arrived; with null, the layout's own
	 * picture stays. The view is returned so the caller can chain its click listener.
	 */
	private ImageView launcher(View view, int id, Bitmap image) {
		ImageView launcher = view.findViewById(id);
		if (image != null) {
			launcher.setImageBitmap(image);
		}
		return launcher;
	}
}
