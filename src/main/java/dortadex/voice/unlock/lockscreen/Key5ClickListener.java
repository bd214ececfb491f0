/*
 * Forwards a click on this key to SecondActivitvies.onDigitPressed with digit 5.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key5ClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	Key5ClickListener(SecondActivitvies activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onDigitPressed(5);
	}
}
