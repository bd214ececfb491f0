/*
 * Forwards a click on this key to SecondActivitvies.onDigitPressed with digit 9.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key9ClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	Key9ClickListener(SecondActivitvies activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onDigitPressed(9);
	}
}
