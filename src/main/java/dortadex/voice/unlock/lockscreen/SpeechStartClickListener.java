package dortadex.voice.unlock.lockscreen;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;

/**
 * Mic button click listener that initialises the speech
 * recogniser and immediately starts listening, asking for
 * up to 3 results.
 */
class SpeechStartClickListener implements View.OnClickListener {
	final SecondActivitvies activity;

	/**
	 * Construct a speech start listener for the given activity.
	 *
	 * @param src the owning SecondActivitvies instance
	 */
	SpeechStartClickListener(SecondActivitvies src) {
		activity = src;
	}

	/**
	 * Create a new SpeechRecognizer instance, attach the activity
	 * as the recognition listener, build the RecognizerIntent
	 * with web_search model and up to 3 candidate results,
	 * then start listening.
	 */
	@Override
	public void onClick(View v) {
		// Any exception from setup or start is swallowed after the status text has already
		// changed.
		try {
			activity.statusText.setText("Speech Now");
			// Each click destroys the previous recogniser and creates a new one in its place.
			if (activity.speechRecognizer != null) {
				activity.speechRecognizer.destroy();
			}
			activity.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity);
			// The activity receives the recognition callbacks, so it must implement
			// RecognitionListener.
			activity.speechRecognizer.setRecognitionListener(activity);
			// The intent is kept on the activity so the toggle listener can restart listening with
			// the same settings.
			activity.recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			activity.recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
			activity.recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity.getPackageName());
			activity.recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
			activity.recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
			activity.speechRecognizer.startListening(activity.recognizerIntent);
		} catch (Exception ex) {
		}
	}
}
