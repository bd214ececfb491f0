package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key7ClickListener implements View.OnClickListener {
	final SecondActivitvies edit;

	Key7ClickListener(SecondActivitvies edit){
		this.edit=edit;
	}

	@Override
	public void onClick(View v) {
		edit.onDigitPressed(7);
	}
}
