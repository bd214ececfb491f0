/*
 * Cancel handler for a MainActivity3D dialog that puts exitCode back to 0 and dismisses without
 * finishing the activity, unlike the listeners that set 11.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.AlertDialog;
import android.view.View;

/**
 * Resets the exit code to 0 and closes the dialog.
 */
class CancelDialogListener implements View.OnClickListener {

    final MainActivity3D activity;
    final AlertDialog dialog;

    CancelDialogListener(MainActivity3D activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.exitCode = 0;
        dialog.dismiss();
    }
}
