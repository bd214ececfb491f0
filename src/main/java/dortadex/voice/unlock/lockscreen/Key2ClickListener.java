/*
 * Forwards a click on this key to SecondActivitvies.onDigitPressed with digit 2.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key2ClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	Key2ClickListener(SecondActivitvies activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onDigitPressed(2);
	}
}
