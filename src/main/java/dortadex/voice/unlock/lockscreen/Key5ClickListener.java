package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key5ClickListener implements View.OnClickListener {
	final SecondActivitvies edit;

	Key5ClickListener(SecondActivitvies edit){
		this.edit=edit;
	}

	@Override
	public void onClick(View v) {
		edit.onDigitPressed(5);
	}
}
