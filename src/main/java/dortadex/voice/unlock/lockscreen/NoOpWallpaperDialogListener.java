/*
 * Dialog click listener for FFZpSelecttype that ignores the click. It neither dismisses the dialog
 * itself nor touches the activity.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
class NoOpWallpaperDialogListener implements DialogInterface.OnClickListener {

    final FFZpSelecttype activity;

    NoOpWallpaperDialogListener(FFZpSelecttype activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // no-op
    }
}
