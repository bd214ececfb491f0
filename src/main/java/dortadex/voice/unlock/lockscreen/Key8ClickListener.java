package dortadex.voice.unlock.lockscreen;

import android.view.View;

/**
 * Numpad digit listeners for the PIN entry interface.
 * Each listener passes its digit to SecondActivitvies.onDigitPressed(int).
 */
class Key8ClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	/**
	 * Construct a digit-key listener.
	 *
	 * @param activity the owning SecondActivitvies that hosts the numpad
	 */
	Key8ClickListener(SecondActivitvies activity){
		this.activity=activity;
	}

	/**
	 * Pass digit 8 to the activity.
	 */
	@Override
	public void onClick(View v) {
		// Each KeyNClickListener differs only in this fixed digit, from 0 to 9.
		activity.onDigitPressed(8);
	}
}
