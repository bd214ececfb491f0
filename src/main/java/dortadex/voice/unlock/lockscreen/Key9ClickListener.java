package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key9ClickListener implements View.OnClickListener {
	final SecondActivitvies edit;

	Key9ClickListener(SecondActivitvies edit){
		this.edit=edit;
	}

	@Override
	public void onClick(View v) {
		// Forwards digit 9 to the activity's shared PIN entry handler.
		edit.onDigitPressed(9);
	}
}
