/*
 * Records the spoken unlock command. Speech recognition starts in onCreate, and the top candidate
 * is written into messageField. pin() stores the voiceCommand field under "voice" in
 * "cube2settings" and closes the screen, while back stores "hello" instead. Most recognition and
 * item-selection callbacks are empty; only onReadyForSpeech, onError and onResults act.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends Activity implements RecognitionListener, AdapterView.OnItemSelectedListener {
	EditText messageField;
	int attempts=0;
	/**
	 * Saved by pin(); "unlock" is its value until something changes it.
	 */
	String voiceCommand="unlock";
	private Intent recognizerIntent;
	private SpeechRecognizer speechRecognizer = null;
	private String logTag = "VoiceRecognitionActivity";
	InterstitialAd interstitialAd=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voiceactivity_main);

		AdView adView=new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new AdEventListener(this));
		LinearLayout topView = findViewById(R.id.rootViewGroup);
		@SuppressWarnings("deprecation")
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		topView.addView(adView, layoutParams);
		adView.loadAd(new AdRequest.Builder().build());
		
		messageField = findViewById(R.id.edit_message);
        messageField.addTextChangedListener(new MessageTextWatcher(this));     
        
        interstitialAd=new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new MainAdListener(this,this));
        // Any exception here is swallowed. speechRecognizer or recognizerIntent may then be null,
        // which is why speak and onDestroy check it.
        try {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this); 
        speechRecognizer.setRecognitionListener(this);
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,this.getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        // Up to three candidates can come back in onResults.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
        speechRecognizer.startListening(recognizerIntent);
        }catch(Exception e){
        	
        }     
	
	}
	/**
	 * Writes the setting before loading the interstitial and finishing, so the command is stored
	 * even if the ad fails.
	 */
	public void pin(View v)
    {
    	
    	
    
		SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("voice", voiceCommand);
		editor.commit(); 
		interstitialAd.loadAd(new AdRequest.Builder().build());
		finish();

    	
    }
	/**
	 * Restarts listening with the same intent built in onCreate. Any exception is swallowed.
	 */
	public void speak(View v)
	{
		 try {
			 if(speechRecognizer!=null)
			 speechRecognizer.startListening(recognizerIntent); 
			 if(speechRecognizer!=null)
			 Log.i(logTag, "destroy");
	        }catch(Exception e) {
	        	
	        }
	}
@Override
public void onBeginningOfSpeech() {
	
	
}

@Override
public void onBufferReceived(byte[] arg0) {
	
	
}

@Override
public void onEndOfSpeech() {
	
	
}

/**
 * Every error code gets the same toast. Listening is not restarted here; the user retries through
 * speak.
 */
@Override
public void onError(int errorcode) {
	Toast.makeText(this, "Once Again Speech or Enter Manual", Toast.LENGTH_SHORT).show();
	
	
}

@Override
public void onEvent(int arg0, Bundle arg1) {
	
	
}
@Override
public void onReadyForSpeech(Bundle arg0) {
	Toast.makeText(this, "Ready for Speech to save voice command", Toast.LENGTH_SHORT).show();
	
	
}
@Override
public void onResults(Bundle results) {
	
	// Example: with candidates ["unlock phone", "unlock"], the field shows "unlock phone" and the
	// loop stops after the first.
	ArrayList<String> data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
    boolean flag=false;
    // The first candidate is the most confident one, so it fills the field. An empty list
    // prompts for another attempt.
    for (String result : data) {
    	messageField.setText(result);
    	flag=true;
    	break;
    }
    if(!flag){
    try{
    // Listening restarts only when the candidate list was empty.
    Toast.makeText(this, "\nOnce Again Speech", Toast.LENGTH_SHORT).show();speechRecognizer.startListening(recognizerIntent);
    }catch(Exception e){}
    }
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
{
	if (keyCode == KeyEvent.KEYCODE_BACK)
     {  
	// Back discards any recognized text and stores the fixed command "hello", telling the user so.
	interstitialAd.loadAd(new AdRequest.Builder().build());
  	SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
	SharedPreferences.Editor editor = settings.edit();
	editor.putString("voice", "hello");
	editor.commit(); 
	Toast.makeText(getApplicationContext(), "Default Voice command : HELLO ", Toast.LENGTH_LONG).show();
	finish();
      
      }
      // Returns false for every key, so the system default handling still runs.
      return false;
}
@Override
protected void onDestroy() {
	super.onDestroy();
	// The recognizer's service connection is released only if one was created.
	if(speechRecognizer!=null)
	speechRecognizer.destroy();
}
@Override
public void onRmsChanged(float rmsdB) {
	
	
}
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	
}
@Override
public void onNothingSelected(AdapterView<?> result) {
	
}
@Override
public void onPartialResults(Bundle partialResults) {
	
}

}
