/*
 * View click listener that holds a MainActivity3D reference it never uses here; tapping the view
 * has no effect.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class NoOpViewClickListener implements View.OnClickListener {

    final MainActivity3D activity;

    NoOpViewClickListener(MainActivity3D activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Intentionally empty.
    }
}
