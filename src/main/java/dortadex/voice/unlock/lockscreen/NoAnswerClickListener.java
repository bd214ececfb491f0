package dortadex.voice.unlock.lockscreen;

import android.view.View;

class NoAnswerClickListener implements View.OnClickListener {
	final SecondActivitvies edit;

	NoAnswerClickListener(SecondActivitvies edit){
		this.edit=edit;
	}

	@Override
	public void onClick(View v) {
		// Clicks do nothing unless lockpassword is exactly "no".
		if(edit.lockpassword.equals("no"))
			edit.unlock();
	}
}
