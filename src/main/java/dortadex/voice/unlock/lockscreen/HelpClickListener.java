/*
 * Passes every click on its view to the help activity's handleClick.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final MainActivityHelp helpActivity;

    HelpClickListener(MainActivityHelp param) {
        helpActivity = param;
    }

    @Override
    public void onClick(View view) {
        helpActivity.handleClick();
    }
}
