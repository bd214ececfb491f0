/*
 * Forwards a click on this key to SecondActivitvies.onDigitPressed with digit 4.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key4ClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	Key4ClickListener(SecondActivitvies activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onDigitPressed(4);
	}
}
