package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key2ClickListener implements View.OnClickListener {
	final SecondActivitvies edit;

	Key2ClickListener(SecondActivitvies edit){
		this.edit=edit;
	}

	@Override
	public void onClick(View v) {
		edit.onDigitPressed(2);
	}
}
