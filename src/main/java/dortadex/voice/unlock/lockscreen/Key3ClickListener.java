/*
 * Forwards a click on this key to SecondActivitvies.onDigitPressed with digit 3.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key3ClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	Key3ClickListener(SecondActivitvies activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onDigitPressed(3);
	}
}
