/*
 * Opens the app named in activity.pdfScannerPackage, filled by Link3FetchTask from the server, and
 * then always dismisses the dialog.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.AlertDialog;
import android.view.View;

/**
 * PDF scanner launcher click listener.
 */
class PdfScannerLaunchListener implements View.OnClickListener {

    final MainActivity3D activity;
    final AlertDialog dialog;

    PdfScannerLaunchListener(MainActivity3D activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Names longer than 6 characters are used, except this app's own package, which is
            // replaced by fallbackPackage. Shorter names fall back to the fixed default below. A
            // null field throws here and is swallowed along with any openPackage error.
            if (activity.pdfScannerPackage.length() > 6) {
                if (activity.pdfScannerPackage.equals(activity.getPackageName())) {
                    activity.openPackage(activity.fallbackPackage);
                } else {
                    activity.openPackage(activity.pdfScannerPackage);
                }
            } else {
                activity.openPackage("com.example.mypdfscanner");
            }
        } catch (Exception ex) {
        }
        dialog.dismiss();
    }
}
