/*
 * Opens the app named in activity.fileManagerPackage, the value Link2FetchTask fills from the
 * server, and then always dismisses the dialog.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.AlertDialog;
import android.view.View;

/**
 * File Manager launcher click listener.
 */
class FileManagerLaunchListener implements View.OnClickListener {

    final MainActivity3D activity;
    final AlertDialog dialog;

    FileManagerLaunchListener(MainActivity3D activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // A name longer than 6 characters is used, unless it equals this app's own package, in
            // which case fallbackPackage opens. Shorter names use the fixed default below. A null
            // field throws here, and that is swallowed like any openPackage failure.
            if (activity.fileManagerPackage.length() > 6) {
                if (activity.fileManagerPackage.equals(activity.getPackageName())) {
                    activity.openPackage(activity.fallbackPackage);
                } else {
                    activity.openPackage(activity.fileManagerPackage);
                }
            } else {
                activity.openPackage("com.example.mycomputerthemefilemanager");
            }
        } catch (Exception ex) {
        }
        dialog.dismiss();
    }
}
