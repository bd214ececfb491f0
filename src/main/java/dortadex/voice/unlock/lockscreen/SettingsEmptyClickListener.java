/*
 * Click listener for the settings screen. It keeps the activity and ignores every click.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

class SettingsEmptyClickListener implements View.OnClickListener {
    final MainActivitySettings settingsActivity;

    SettingsEmptyClickListener(MainActivitySettings param) {
        settingsActivity = param;
    }

    @Override
    public void onClick(View view) {
    }
}
