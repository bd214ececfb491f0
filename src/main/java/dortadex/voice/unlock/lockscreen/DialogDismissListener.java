/*
 * Dialog button listener for the settings screen. It keeps the settings activity and does nothing
 * on click.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final MainActivitySettings settingsActivity;

    DialogDismissListener(MainActivitySettings param) {
        settingsActivity = param;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
