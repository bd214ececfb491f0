/*
 * Downloads one image on a background thread and stores it in MainActivity3D.bitmapS. onPreExecute
 * creates and shows progressDialogS on the UI thread. doInBackground opens the first string as a
 * URL and decodes the stream. onPostExecute stores the result and dismisses the dialog. A failure
 * is printed and gives a null bitmap, which is still stored.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

class ImageLoadTaskS extends AsyncTask<String, Void, Bitmap> {
	final MainActivity3D activity;

ImageLoadTaskS(MainActivity3D param) {
	activity = param;
}


@Override
protected Bitmap doInBackground(String... strings) {
	return decodeImage(strings);
}


protected Bitmap decodeImage(String... strings) {
	String s = strings[0];
	Bitmap bmp = null;
	try {
		URL url = new URL(s);
		InputStream is = url.openStream();
		bmp = BitmapFactory.decodeStream(is);
		is.close();
	} catch (Exception e) {
		e.printStackTrace();
	}
	return bmp;
}


@Override
protected void onPostExecute(Bitmap bitmap) {
	setImageAndDismiss(bitmap);
}


protected void setImageAndDismiss(Bitmap bitmap) {
	activity.bitmapS = bitmap;
	activity.progressDialogS.dismiss();
}

@Override
protected void onPreExecute() {
	super.onPreExecute();
	activity.progressDialogS = new ProgressDialog(activity);
	activity.progressDialogS.setMessage("Loading...");
	activity.progressDialogS.setIndeterminate(false);
	activity.progressDialogS.show();
}
}
