/*
 * Forwards a click on this key to SecondActivitvies.onDigitPressed with digit 7.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key7ClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	Key7ClickListener(SecondActivitvies activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onDigitPressed(7);
	}
}
