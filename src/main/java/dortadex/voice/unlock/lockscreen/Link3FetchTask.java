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
 * Reads link3.txt from the server, assigning each line to the activity's pdfScannerPackage field.
 */
class Link3FetchTask extends AsyncTask{

    final MainActivity3D activity;

    Link3FetchTask(MainActivity3D activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected String readLinkFile(String... params) {
        try {
            URL path3 = new URL("http://links.example/link3.txt");
            BufferedReader in3 = new BufferedReader(new InputStreamReader(path3.openStream()));
            while ((activity.pdfScannerPackage = in3.readLine()) != null) {
                Toast.makeText(activity.getApplicationContext(), "msg msg: " + activity.pdfScannerPackage, Toast.LENGTH_LONG).show();
            }
            in3.close();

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
