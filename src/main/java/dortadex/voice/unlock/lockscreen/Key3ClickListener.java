package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key3ClickListener implements View.OnClickListener {
	final SecondActivitvies edit;

	Key3ClickListener(SecondActivitvies edit){
		this.edit=edit;
	}

	@Override
	public void onClick(View v) {
		edit.onDigitPressed(3);
	}
}
