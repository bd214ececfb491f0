/*
 * Forwards a click on this key to SecondActivitvies.onDigitPressed with digit 6.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key6ClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	Key6ClickListener(SecondActivitvies activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onDigitPressed(6);
	}
}
