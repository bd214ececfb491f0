/*
 * Downloads one image from a URL off the main thread and passes it to MainActivity3D. onPreExecute
 * creates and shows a dialog in activity.progressDialog, and doInBackground decodes the stream.
 * onPostExecute then stores the result and dismisses that same dialog, so the callbacks share the
 * activity's two fields and rely on AsyncTask's fixed call order.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a wallpaper bitmap from a URL on a background thread while a progress dialog is shown.
 * Afterwards assigns the result (null on failure) to activity.wallpaperBitmap and dismisses the dialog.
 */
class BitmapLoadTask extends AsyncTask {

    final MainActivity3D activity;

    BitmapLoadTask(MainActivity3D activity) {
        this.activity = activity;
    }

    /**
     * Only params[0] is read, and an empty array throws before the try. Any failure while opening
     * or decoding is printed and yields null. decodeStream also returns null for data it cannot
     * decode.
     */
    protected Bitmap downloadBitmap(String... params) {
        Bitmap bmImg = null;
        String path = params[0];
        try {
            InputStream in = new URL(path).openStream();
            bmImg = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmImg;
    }

    protected void applyBitmap(Bitmap bitmap) {
        activity.wallpaperBitmap = bitmap;
        activity.progressDialog.dismiss();
    }

    @Override
    protected Object doInBackground(Object[] strings) {
        // The cast needs execute to have been given a String[].
        return downloadBitmap((String[]) strings);
    }

    @Override
    protected void onPostExecute(Object o) {
        // Runs on the main thread after onPreExecute has created progressDialog, so applyBitmap
        // always has a dialog to dismiss.
        applyBitmap((Bitmap) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //set progress dialog
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.show();
    }
}
