/*
 * Makes an AlertDialog's title divider invisible once the dialog is on screen.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

/**
 * OnShow listener that sets the dialog's title divider color to transparent.
 */
class DividerHidingShowListener implements DialogInterface.OnShowListener {

    final MainActivity3D activity;
    final AlertDialog dialog;

    DividerHidingShowListener(MainActivity3D activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The framework id is looked up by name at run time. getIdentifier returns 0 when no such
        // resource exists, and findViewById then finds no view, which the null check below skips.
        int dividerId = activity.getResources().getIdentifier("titleDivider", "id", "android");
        View divider = dialog.findViewById(dividerId);
        if (divider != null) divider.setBackgroundColor(Color.TRANSPARENT);
    }
}
