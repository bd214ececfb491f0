package dortadex.voice.unlock.lockscreen;

import android.view.View;

/**
 * Keypad/mic toggle button click listener switches between the
 * voice-input view and the PIN numpad view inside the lock screen.
 * The speech recogniser is stopped on every click, and when switching
 * back to the mic view listening is restarted.
 */
class SpeechPinToggleClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	/**
	 * Construct a toggle listener for the given activity.
	 *
	 * @param src the owning SecondActivitvies instance
	 */
	SpeechPinToggleClickListener(SecondActivitvies src) {
		activity = src;
	}

	/**
	 * Toggle between the speech view and the PIN keypad view.
	 * Stops the recogniser before switching and restarts it
	 * after switching back to the speech view.
	 */
	@Override
	public void onClick(View v) {
		try {
			// Stopping first ensures the recogniser is never left listening while the keypad is
			// shown.
			if (activity.sr != null)
				activity.sr.stopListening();
		} catch (Exception ex) {
		}
		// inputMode 0 means the speech view and 1 the PIN keypad. Any value other than 0 switches
		// back to speech.
		if (activity.inputMode == 0) {
			activity.addgamel.setVisibility(View.VISIBLE);
			activity.more2.setVisibility(View.INVISIBLE);
			activity.pass.setHint("Enter Pin");
			activity.inputMode = 1;
		} else {
			activity.more2.setVisibility(View.VISIBLE);
			activity.addgamel.setVisibility(View.INVISIBLE);
			activity.inputMode = 0;
			try {
				// sr is null only when onCreate could not create a recogniser.
				if (activity.sr != null)
					activity.sr.startListening(activity.recognizerIntent);
			} catch (Exception ex) {
			}
		}
	}
}
