package dortadex.voice.unlock.lockscreen;

import android.view.View;

class NoAnswerClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	NoAnswerClickListener(SecondActivitvies activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// Clicks do nothing unless lockpassword is exactly "no".
		if(activity.lockpassword.equals("no"))
			activity.unlock();
	}
}
