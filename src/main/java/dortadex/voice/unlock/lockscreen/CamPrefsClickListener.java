/*
 * Saves a camera choice when the first image view is tapped, writing is=false and cam="1" into the
 * private "cam" preferences file.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Click listener that stores the camera choice in the "cam" preferences — handles only the first image view.
 */
class CamPrefsClickListener implements View.OnClickListener {

    final FFZpSelecttype activity;

    CamPrefsClickListener(FFZpSelecttype activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other view id matches no case and changes nothing.
        switch (v.getId()) {

            case R.id.imageview1:
                SharedPreferences prefs = activity.getSharedPreferences("cam", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("is", false);
                editor.putString("cam", "1");
                // commit writes synchronously, so both values are stored before onClick returns.
                editor.commit();
                break;
        }
    }
}
