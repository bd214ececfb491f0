/*
 * Dialog handler on FFZpSelecttype that first saves the chosen background, then tries to make
 * shakeWallpaper the live wallpaper. It follows the same sequence as LiveWallpaperChooserListener:
 * the change action naming the service on JELLY_BEAN and later, and the plain chooser plus a toast
 * on older releases. If the first launch throws, it falls back to the chooser on the reused
 * intent.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

/**
 * Stores the selected background index, then launches the live wallpaper picker.
 */
class WallpaperChooserClickListener implements DialogInterface.OnClickListener {

    final FFZpSelecttype activity;

    WallpaperChooserClickListener(FFZpSelecttype activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        SharedPreferences.Editor mEditor;
        mEditor = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();

        // Stored as a one-based string, taken from currentBackground rather than the clicked item:
        // currentBackground 0 becomes "1", and 4 becomes "5".
        mEditor.putString("set_bg", "" + (activity.currentBackground + 1));
        // commit is synchronous, so the value is saved before any wallpaper activity is started.
        mEditor.commit();

        Intent intent = new Intent();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(FFZpSelecttype.class.getPackage().getName(), shakeWallpaper.class.getCanonicalName()));
                // A missing handler throws here and goes to the outer catch, skipping the next
                // line.
                activity.startActivityForResult(intent, 0);
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            } else {
                try {
                    Intent i = new Intent();
                    i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    activity.startActivity(i);
                    Toast.makeText(activity.getApplicationContext(), "Set Live Wallpaper", Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException ex) {
                }
            }
        } catch (Exception e) {
            // No activity takes the change action: open the chooser prepared for that case.
            try {
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
            }
        }
    }
}
