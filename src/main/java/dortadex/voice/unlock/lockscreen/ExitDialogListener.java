/*
 * Exit handler that records exitCode 11 on MainActivity3D, finishes the activity, then dismisses
 * the dialog. It matches ExitConfirmListener step for step.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sets the exit code, finishes the activity and dismisses the dialog.
 */
class ExitDialogListener implements View.OnClickListener {

    final MainActivity3D activity;
    final AlertDialog dialog;

    ExitDialogListener(MainActivity3D activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The code is set before finish(), so it already reads 11 once finishing begins.
        activity.exitCode = 11;
        activity.finish();
        dialog.dismiss();
    }
}
