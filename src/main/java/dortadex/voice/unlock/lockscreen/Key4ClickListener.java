package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key4ClickListener implements View.OnClickListener {
	final SecondActivitvies edit;

	Key4ClickListener(SecondActivitvies edit){
		this.edit=edit;
	}

	@Override
	public void onClick(View v) {
		edit.onDigitPressed(4);
	}
}
