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
			if (activity.speechRecognizer != null)
				activity.speechRecognizer.stopListening();
		} catch (Exception ex) {
		}
		// inputMode 0 means the speech view and 1 the PIN keypad. Any value other than 0 switches
		// back to speech.
		if (activity.inputMode == 0) {
			activity.pinLayout.setVisibility(View.VISIBLE);
			activity.speakButton.setVisibility(View.INVISIBLE);
			activity.pinInput.setHint("Enter Pin");
			activity.inputMode = 1;
		} else {
			activity.speakButton.setVisibility(View.VISIBLE);
			activity.pinLayout.setVisibility(View.INVISIBLE);
			activity.inputMode = 0;
			try {
				// speechRecognizer is null only when onCreate could not create a recogniser.
				if (activity.speechRecognizer != null)
					activity.speechRecognizer.startListening(activity.recognizerIntent);
			} catch (Exception ex) {
			}
		}
	}
}
