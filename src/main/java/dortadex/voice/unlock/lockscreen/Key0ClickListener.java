/*
 * Forwards a click on this key to SecondActivitvies.onDigitPressed with digit 0.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key0ClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	Key0ClickListener(SecondActivitvies activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onDigitPressed(0);
	}
}
