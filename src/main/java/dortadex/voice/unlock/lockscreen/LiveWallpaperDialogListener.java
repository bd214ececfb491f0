/*
 * Dialog button handler that sends the user to set a live wallpaper. On API 16 and later it asks
 * for the change-wallpaper screen, naming this package's shakeWallpaper service as the component.
 * On older versions it opens the generic live wallpaper chooser and shows a toast. If the change
 * request throws, the outer catch opens the chooser with the same intent.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

class LiveWallpaperDialogListener implements DialogInterface.OnClickListener {
    final MainActivitySettings settingsActivity;

    LiveWallpaperDialogListener(MainActivitySettings param) {
        settingsActivity = param;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // The package part is the Java package of MainActivitySettings, and the class part
                // is shakeWallpaper's canonical name.
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                        MainActivitySettings.class.getPackage().getName(), shakeWallpaper.class
                                .getCanonicalName()));
                // Request code 0. If no activity handles the change action, this throws
                // ActivityNotFoundException, and the outer catch takes over.
                settingsActivity.startActivityForResult(intent, 0);
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            } else {
                // A missing chooser raises ActivityNotFoundException, which is ignored. Any other
                // error reaches the outer catch, which tries the chooser.
                try {
                    Intent my = new Intent();
                    my.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    settingsActivity.startActivity(my);

                    Toast.makeText(settingsActivity.getApplicationContext(), "Set Live Wallpaper", Toast.LENGTH_SHORT)
                            .show();
                } catch (ActivityNotFoundException e) {
                }

            }
        } catch (Exception e) {
            // No activity takes the change action: open the chooser prepared for that case.
            try {
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                settingsActivity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
            }
        }
    }
}
