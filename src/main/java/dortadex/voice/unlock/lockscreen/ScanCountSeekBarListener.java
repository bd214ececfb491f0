/*
 * Handles the seek bar for how many scans unlock the device. Dragging only updates scanCount;
 * lifting the finger saves the value under "count" in cube2settings and shows it in scanCountText.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

/**
 * SeekBar listener for the "scan count" lockscreen setting.
 */
class ScanCountSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MainActivity3D activity;
    /**
     * Holds the latest progress between onProgressChanged and onStopTrackingTouch, starting at 0.
     */
    int scanCount = 0;

    ScanCountSeekBarListener(MainActivity3D activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        scanCount = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        SharedPreferences.Editor mEditor;
        mEditor = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
        mEditor.putBoolean("is", false);
        // A count of 0 is saved as 1. Progress 0 stores count=1 and shows "1 Times Scans to UnLock
        // Mobile", and the field itself stays 1 afterwards.
        if (scanCount == 0) {
            scanCount = 1;
        }
        activity.scanCountText.setText(scanCount + " Times Scans to UnLock Mobile");
        mEditor.putInt("count", scanCount);
        mEditor.commit();
    }
}
