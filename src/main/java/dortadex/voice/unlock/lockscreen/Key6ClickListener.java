package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key6ClickListener implements View.OnClickListener {
	final SecondActivitvies edit;

	Key6ClickListener(SecondActivitvies edit){
		this.edit=edit;
	}

	@Override
	public void onClick(View v) {
		edit.onDigitPressed(6);
	}
}
