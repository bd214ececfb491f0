package dortadex.voice.unlock.lockscreen;

import android.view.View;

class Key0ClickListener implements View.OnClickListener {
	final SecondActivitvies edit;

	Key0ClickListener(SecondActivitvies edit){
		this.edit=edit;
	}

	@Override
	public void onClick(View v) {
		// Forwards digit 0 to the activity's shared PIN entry handler.
		edit.onDigitPressed(0);
	}
}
