/*
 * Settings screen that reads and writes the shared "cube2settings" file. onCreate shows the stored
 * scan count in the label and seek bar, and gives the lock toggle, the seek bar and two text views
 * their listeners. The toggle flips lockState together with the stored on/off value and the status
 * text. liveWallpaper asks for confirmation before the wallpaper picker opens.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Lock screen on or off ("set_background"), the number of scans ("count") and the live
 * wallpaper.
 */
public class MainActivitySettings extends Activity {
	TextView lockStatusText;
	TextView scanCountText;
	/**
	 * The toggle test shows 0 paired with "on" and "Lock Screen ON", and 1 paired with "off".
	 */
	int lockState = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		SharedPreferences prefs = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
		lockStatusText = findViewById(R.id.lockStatusText);
		findViewById(R.id.lockToggle).setOnClickListener(new LockToggleListener(this));
		scanCountText = findViewById(R.id.scanCountText);
		int count = prefs.getInt("count", 1);
		scanCountText.setText(count + " Times Scans to UnLock Mobile");
		SeekBar seekBar = findViewById(R.id.scanCount);
		// Set before ScanCountSeekListener is attached, so restoring the stored count does not
		// fire it.
		seekBar.setProgress(count);
		seekBar.setOnSeekBarChangeListener(new ScanCountSeekListener(this));
		findViewById(R.id.settingsTitle).setOnClickListener(new SettingsEmptyClickListener(this));
		findViewById(R.id.settingsNote).setOnClickListener(new SettingsPlaceholderClickListener(this));
	}

	public void liveWallpaper(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Do you want set " + getString(R.string.app_name) + " as live wallpaper");
		alert.setPositiveButton("Yes", new LiveWallpaperDialogListener(this));
		alert.setNegativeButton("No", new DialogDismissListener(this));
		alert.show();
	}
}
