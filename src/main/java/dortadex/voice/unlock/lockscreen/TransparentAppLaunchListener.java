/*
 * Opens the app named in activity.transparentPackage, which Link1FetchTask fills from the server,
 * and then always dismisses the dialog.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.AlertDialog;
import android.view.View;

/**
 * Transparent-package launcher click listener.
 */
class TransparentAppLaunchListener implements View.OnClickListener {

    final MainActivity3D activity;
    final AlertDialog dialog;

    TransparentAppLaunchListener(MainActivity3D activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // A name longer than 6 characters is used, unless it matches this app's own package,
            // in which case fallbackPackage opens. Shorter names use the fixed default below. A
            // null field throws here and is swallowed like any openPackage failure.
            if (activity.transparentPackage.length() > 6) {
                if (activity.transparentPackage.equals(activity.getPackageName())) {
                    activity.openPackage(activity.fallbackPackage);
                } else {
                    activity.openPackage(activity.transparentPackage);
                }
            } else {
                activity.openPackage("com.example.Transparent");
            }
        } catch (Exception ex) {
        }
        dialog.dismiss();
    }
}
