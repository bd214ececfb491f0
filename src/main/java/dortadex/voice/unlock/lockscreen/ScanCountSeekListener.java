/*
 * Saves the chosen scan count when the user releases the seek bar. onProgressChanged only records
 * the latest progress. onStopTrackingTouch writes that value as count in cube2settings, sets is to
 * false, and updates the label.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

class ScanCountSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivitySettings settingsActivity;
    /**
     * Holds progress between the change and release callbacks. It starts at 0, so a release before
     * any change stores 1.
     */
    int scanCount;

    ScanCountSeekListener(MainActivitySettings param) {
        settingsActivity = param;
        scanCount = 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        scanCount = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        SharedPreferences prefs = settingsActivity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is", false);
        // The smallest stored count is 1, and the label shows the count that is stored.
        if (scanCount == 0) {
            scanCount = 1;
        }
        settingsActivity.scanCountText.setText(scanCount + " Times Scans to UnLock Mobile");
        editor.putInt("count", scanCount);
        editor.commit();
    }
}
