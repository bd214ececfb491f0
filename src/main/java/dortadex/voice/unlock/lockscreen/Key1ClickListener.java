package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key1ClickListener implements View.OnClickListener {
	final SecondActivitvies edit;

	Key1ClickListener(SecondActivitvies edit){
		this.edit=edit;
	}

	@Override
	public void onClick(View v) {
		edit.onDigitPressed(1);
	}
}
