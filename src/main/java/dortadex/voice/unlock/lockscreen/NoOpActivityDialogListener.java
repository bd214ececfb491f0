/*
 * Placeholder dialog click listener for MainActivity3D. Any button or item click changes nothing,
 * and the stored activity is not read here.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
class NoOpActivityDialogListener implements DialogInterface.OnClickListener {

    final MainActivity3D activity;

    NoOpActivityDialogListener(MainActivity3D activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // no-op
    }
}
