/*
 * Opens the app named in activity.photoFramePackage, which Link4FetchTask fills from the server,
 * and then always dismisses the dialog.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.AlertDialog;
import android.view.View;

/**
 * Photo-frame launcher click listener.
 */
class PhotoFrameLaunchListener implements View.OnClickListener {

    final MainActivity3D activity;
    final AlertDialog dialog;

    PhotoFrameLaunchListener(MainActivity3D activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // A name longer than 6 characters is opened directly, unless it equals this app's own
            // package, which redirects to fallbackPackage. Anything shorter uses the fixed default
            // below. A null field throws here, and the exception is swallowed like openPackage
            // failures.
            if (activity.photoFramePackage.length() > 6) {
                if (activity.photoFramePackage.equals(activity.getPackageName())) {
                    activity.openPackage(activity.fallbackPackage);
                } else {
                    activity.openPackage(activity.photoFramePackage);
                }
            } else {
                activity.openPackage("com.example.photoinphoto.camera.photoframes");
            }
        } catch (Exception ex) {
        }
        dialog.dismiss();
    }
}
