/*
 * Forwards a click on this key to SecondActivitvies.onDigitPressed with digit 1.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key1ClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	Key1ClickListener(SecondActivitvies activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onDigitPressed(1);
	}
}
