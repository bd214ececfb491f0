/*
 * Starts the links HTTP server on the port from the links.port system property, then finds the
 * package's MAIN/LAUNCHER activity through the package manager as a home screen would. It builds
 * that activity through its full start-up and prints its class name, its title and every non-empty
 * text in its view tree. The server is stopped in finally, so a failed launch does not leave the
 * port bound.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import links.LinksServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The README's start: runs the links stand-in, launches the activity that the manifest marks
 * MAIN/LAUNCHER as the launcher would, and prints the texts of the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        HttpServer server = LinksServer.start(Integer.getInteger("links.port"));
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The query is limited to this package's name, and only the first match is used for
            // the launch.
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            Intent launch = main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            Class<?> screen = Class.forName(found.get(0).activityInfo.name);
            // setup() takes the activity through create, start and resume and makes it visible, so
            // the views exist when printed.
            android.app.Activity activity = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), launch).setup().get();
            System.out.println("Started " + screen.getSimpleName() + ": " + activity.getTitle());
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Depth-first walk printing each TextView that has text. Buttons extend TextView, so their
     * labels are printed too.
     */
    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
