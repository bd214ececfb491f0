/*
 * Fetches a text file over HTTP in the background and keeps its last line in
 * activity.photoFramePackage, which PhotoFrameLaunchListener reads to choose the app it opens.
 * Every line is also published as progress, so onProgressUpdate logs it and shows a toast on the
 * main thread. Nothing is returned, so onPostExecute passes null to the empty onLinkLoaded.
 */
package dortadex.voice.unlock.lockscreen;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Reads link4.txt from the server, assigning each line to the activity's photoFramePackage field and
 * showing it in a toast on the main thread.
 */
class Link4FetchTask extends AsyncTask{

    final MainActivity3D activity;

    Link4FetchTask(MainActivity3D activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * params is unused because the URL is fixed. Later lines overwrite earlier ones: lines A then
     * B leave B in the field after two toasts. Failures are swallowed, and the field then keeps
     * its former value.
     */
    protected String readLinkFile(String... params) {
        try {
            URL path = new URL("http://links.example/link4.txt");
            try (BufferedReader in = new BufferedReader(new InputStreamReader(path.openStream()))) {
                String line;
                while ((line = in.readLine()) != null) {
                    activity.photoFramePackage = line;
                    // The String[] wrapper is passed through as the progress array itself, which
                    // keeps the String[] cast in onProgressUpdate valid.
                    publishProgress(new String[] {line});
                }
            }

        } catch (MalformedURLException e) {
        } catch (IOException e) {
        } catch (Exception e) {
        }
        return null;
    }

    protected void onLinkLoaded(String path) {

    }

    protected void logProgress(String... values) {
        Log.d("ANDRO_ASYNC", values[0]);
        Toast.makeText(activity.getApplicationContext(), "msg msg: " + values[0], Toast.LENGTH_LONG).show();
    }

    @Override
    protected Object doInBackground(Object[] strings) {
        return readLinkFile((String[]) strings);
    }

    @Override
    protected void onPostExecute(Object o) {
        onLinkLoaded((String) o);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        logProgress((String[]) values);
    }
}
