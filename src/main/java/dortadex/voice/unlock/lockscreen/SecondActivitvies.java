/*
 * Full-screen lock screen that unlocks by a spoken phrase or a four-digit PIN. onCreate inflates
 * phonestateget into rootLayout and wires the keypad and other controls. It reads the background,
 * PIN and voice phrase from cube2settings, starts a speech recognizer, registers a battery
 * receiver and starts MyService. Last, it adds rootLayout to the WindowManager as an overlay.
 * Recognizer results are compared to voiceCommand ignoring case, and keypad digits go through
 * onDigitPressed. Both paths end in unlock(), which finishes the activity, removes the overlay and
 * starts MyService again.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

public class SecondActivitvies extends Activity implements RecognitionListener
{

	/**
	 * The overlay view, added to the WindowManager in onCreate and removed in unlock. The activity
	 * never sets it, or anything else, as its content view.
	 */
	public LinearLayout rootLayout;

	Button button1,button2,button3,button4,button5,button6,button7,button8,button9,button0,speakButton;

	public LinearLayout pinLayout;

	/**
	 * Taken from the application context in onCreate. Both addView and removeView for rootLayout
	 * go through it.
	 */
	public WindowManager windowManager;


	private static Context appContext;

	//----------------------------Spech-----------------------------
	public String voiceCommand="hello";

	Timer timer;


	/**
	 * The recognition request: English, web-search model, at most three results. It is reused for
	 * every restart of listening.
	 */
	Intent recognizerIntent;  
	int rep=0;
	int inputMode=0;

	/**
	 * Null until creation succeeds. onResume and speak build it, along with recognizerIntent, when
	 * it is still null.
	 */
	SpeechRecognizer speechRecognizer = null;
	private String TAG = "VoiceRecognitionActivity";

	/**
	 * Stored PIN, read from the pin key in onCreate. The value no means no PIN is set, and then
	 * any four digits unlock.
	 */
	String lockpassword="no";
	/**
	 * Digits typed so far. onDigitPressed keeps it at four characters or fewer between calls.
	 */
	public String typedPin=""; 
	Character lastch='q';
	int stp=0;



	double lastnum,currentnumber;   
	TextView network,batteryText,statusText;
	ImageView batteryIcon;

	AnimationDrawable chargingAnimation;

	TextView pinInput;

	

	

	/**
	 * Registered in onCreate through registerBatInfoReceiver and unregistered in onDestroy.
	 */
	public BroadcastReceiver mBatInfoReceiver;

	/**
	 * Appends digit to the typed PIN. A fifth digit clears the entry. At four digits it unlocks
	 * if no PIN is stored ("no") or the entry equals the stored PIN; otherwise it clears. Example:
	 * with "1234" stored, keys 1,2,3,5 give "1235", which clears.
	 */
	final void onDigitPressed(int digit)
	{
		// Exceptions from any step, including unlock, are swallowed here, and typedPin keeps
		// whatever value it reached.
		try 
		{
			typedPin=typedPin+Integer.toString(digit); 
			if(typedPin.length()>4)
			{
				clear();

			}
			else
			{
				// This cannot overflow, since typedPin has at most four digits at this point.
				currentnumber=Integer.valueOf(typedPin);
				pinInput.setText(typedPin);
			}


			// Checked after the append, so the fourth digit decides at once without a confirm key.
			if(typedPin.length()==4)
			{
				if(lockpassword.equals("no"))
				{
					unlock();
				}
				else
				{
					if(lockpassword.equals(typedPin))
					{
						unlock();
					}
					else
					{
						clear();
					}
				}
			}



		}
		catch (Exception e)
		{
			

		}
	}

	/**
	 * Resets the typed PIN state and the visible field. pinInput must already be looked up, which
	 * is why onCreate calls this only after finding psw.
	 */
	private void clear()
	{
		typedPin="";
		// Restores the start values the fields are declared with.
		lastch='q';
		currentnumber=0;
		lastnum=0;  
		pinInput.setText("");

	}



	/**
	 * Finishes first, then removes the overlay and starts MyService. removeView throws
	 * IllegalArgumentException if rootLayout is not attached. Both shown callers catch exceptions
	 * around this call.
	 */
	public void unlock()
	{


		finish();

		windowManager.removeView(rootLayout);

		startService(new Intent(SecondActivitvies.this,MyService.class));

	}
	
	public void but(View v)
	{
		
		
		
	}
	
	public void but2(View v)
	{
		
		
		finish();
		
	}




	/**
	 * ACTION_BATTERY_CHANGED is a sticky broadcast, so registration delivers the current battery
	 * state to BatteryReceiver right away.
	 */
	public void registerBatInfoReceiver()
	{
		mBatInfoReceiver = new BatteryReceiver(this);
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(mBatInfoReceiver, intentFilter);
	}

	/**
	 * Volume down and power return false, which leaves them unhandled here. Home is consumed.
	 * Other keys go on to onKeyDown and onBackPressed.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Filter the buttons you want to intercept
		if (event.getKeyCode() == KeyEvent.KEYCODE_POWER || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
			return false;

		}
		else if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
			// You must return true so that the OS knows you have consumed the event

			
			System.out.println("alokkkkkkkkkkkkkkkkk");


			return true;





		}
		
		return super.dispatchKeyEvent(event);

	}





	@Override
	public void onAttachedToWindow() 
	{
		// Sets fullscreen again when the window attaches, after onCreate has replaced the window
		// attributes.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// keyguard window type; from API 14 on, a type change after the window is added throws
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			this.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
		}

		super.onAttachedToWindow();
	}


	
	/**
	 * Left empty, so Back neither finishes the activity nor reaches the default handling.
	 */
	@Override
	public void onBackPressed()
	{
		
		
		
	}
	
	

	//---------------------------------speak-------------------------------
	

	@Override
	public void onBeginningOfSpeech() 
	{

		// statusText shows each recognizer stage in turn: ready, start of speech, end of speech,
		// or error.
		statusText.setText("Start of Speech");



	}
	@Override
	public void onBufferReceived(byte[] buffer) 
	{


	}
	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle paramBundle)
	{

		super.onCreate(paramBundle);

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		appContext=this;
		// Must run before the window's content is set, or the framework throws, so it stays at the
		// top of the window setup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		// Together these let the activity appear above the keyguard, dismiss a non-secure
		// keyguard, wake the screen and keep it on.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);


		// These same params go to the activity window and to addView for rootLayout at the end;
		// the activity window keeps the flags added above.
		WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
		
		windowManager = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// Built on the base context, since it lives in the WindowManager overlay rather than in
		// the activity's content.
		rootLayout = new LinearLayout(getBaseContext());
		
	
		// setAttributes overwrites the flags with FLAG_LAYOUT_IN_SCREEN, so the current flags are
		// saved here and ORed back after it.
		int windowFlags=getWindow().getAttributes().flags;
		getWindow().setAttributes(localLayoutParams);
		getWindow().addFlags(windowFlags);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
		

		// On API 19 and later this call replaces the one above, adding immersive mode and a hidden
		// navigation bar. From API 14 to 18 only the status bar is hidden.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE);
			
		}
		

		// Inflated into rootLayout rather than set as content, so every later lookup goes through
		// rootLayout.
		View.inflate(this, R.layout.phonestateget, rootLayout);


		ImageView noAnswerImage=rootLayout.findViewById(R.id.imageView1c);
		noAnswerImage.setOnClickListener(new NoAnswerClickListener(SecondActivitvies.this));


		pinLayout=rootLayout.findViewById(R.id.addgame);
		// The PIN pad starts hidden, so voice input is what shows first.
		pinLayout.setVisibility(View.INVISIBLE);
		
			 ImageView speechImage=rootLayout.findViewById(R.id.imageView2);
			 speechImage.setOnClickListener(new SpeechPinToggleClickListener(SecondActivitvies.this));


		pinInput=rootLayout.findViewById(R.id.psw);

		// Must follow the psw lookup, since clear() writes to pinInput.
		clear();
		
		
		// Each digit button gets its own listener class that holds this activity.
		button1=rootLayout.findViewById(R.id.b1);
		button1.setOnClickListener(new Key1ClickListener(SecondActivitvies.this));

		button2=rootLayout.findViewById(R.id.b2);
		button2.setOnClickListener(new Key2ClickListener(SecondActivitvies.this));

		button3=rootLayout.findViewById(R.id.b3);
		button3.setOnClickListener(new Key3ClickListener(SecondActivitvies.this));

		button4=rootLayout.findViewById(R.id.b4);
		button4.setOnClickListener(new Key4ClickListener(SecondActivitvies.this));

		button5=rootLayout.findViewById(R.id.b5);
		button5.setOnClickListener(new Key5ClickListener(SecondActivitvies.this));

		button6=rootLayout.findViewById(R.id.b6);
		button6.setOnClickListener(new Key6ClickListener(SecondActivitvies.this));

		button7=rootLayout.findViewById(R.id.b7);
		button7.setOnClickListener(new Key7ClickListener(SecondActivitvies.this));

		button8=rootLayout.findViewById(R.id.b8);
		button8.setOnClickListener(new Key8ClickListener(SecondActivitvies.this));

		button9=rootLayout.findViewById(R.id.b9);
		button9.setOnClickListener(new Key9ClickListener(SecondActivitvies.this));

		button0=rootLayout.findViewById(R.id.b0);
		button0.setOnClickListener(new Key0ClickListener(SecondActivitvies.this));
		
		
		DigitalClock dc = rootLayout.findViewById(R.id.digitalClock1);
	
		// createFromAsset throws if the font file is missing from assets, which would stop
		// onCreate before the overlay is added.
		Typeface font = Typeface.createFromAsset( getAssets(), "DIGIRT_.TTF" );  
		dc.setTypeface(font);
		

		speakButton=rootLayout.findViewById(R.id.more2);
		speakButton.setOnClickListener(new SpeechStartClickListener(SecondActivitvies.this));
		
	

		DisplayMetrics metrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int ui_w=metrics.widthPixels;
		int ui_h=metrics.heightPixels;



		// Defaults when a key is missing: background 4, PIN no, and phrase hello.
		SharedPreferences firstpref =getSharedPreferences("cube2settings",Context.MODE_PRIVATE);


		String background=firstpref.getString("set_bg", "4");
		lockpassword=firstpref.getString("pin", "no");
		voiceCommand=firstpref.getString("voice", "hello");


		FrameLayout fm=rootLayout.findViewById(R.id.framlay);
		// bg4 is set first and again in the else branch, so any value other than 1, 2, 3, 5 or 6
		// shows bg4. For example, set_bg 7 gives bg4.
		fm.setBackgroundResource(R.drawable.bg4);
		if(background.equals("1"))
		{
			fm.setBackgroundResource(R.drawable.bg1);
		}
		else if(background.equals("2"))
		{
			fm.setBackgroundResource(R.drawable.bg2);
		}
		else if(background.equals("3"))
		{
			fm.setBackgroundResource(R.drawable.bg3);
		} 
		else if(background.equals("5"))
		{
			fm.setBackgroundResource(R.drawable.bg5);
		}
		else if(background.equals("6"))
		{
			fm.setBackgroundResource(R.drawable.bg6);
		}
		else
		{
			fm.setBackgroundResource(R.drawable.bg4);
		}



		//--------------------------------------Voice start------------------------------------------
		try
		{
			// Failures are swallowed. speechRecognizer may stay null, and the PIN pad still works;
			// onResume and speak retry creating it.
			speechRecognizer = SpeechRecognizer.createSpeechRecognizer(SecondActivitvies.this);   
			
			
			speechRecognizer.setRecognitionListener(SecondActivitvies.this);   


			recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);


			recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
					"en");
			recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
					this.getPackageName());
			 recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
			 RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
			// Up to three candidates come back, and onResults accepts any of them that equals the
			// phrase.
			recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);

			// Listening starts at once, so the phrase can be spoken as soon as the lock shows.
			speechRecognizer.startListening(recognizerIntent);

		}
		catch(Exception e)
		{

		}

		//---------------------------------------Voice End-------------------------------------------

		network=rootLayout.findViewById(R.id.network);
		batteryIcon=rootLayout.findViewById(R.id.status);
		
		batteryText=rootLayout.findViewById(R.id.batteryLevel);
		
		
		
		statusText=rootLayout.findViewById(R.id.vlock);
		
	

		

		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		// getSimOperatorName gives an empty string when no operator is known, which shows as a
		// blank label.
		String carrierName = manager.getSimOperatorName().toString();

		network.setText(carrierName);
		
		
		
		
		this.registerBatInfoReceiver();
		
	
		startService(new Intent(SecondActivitvies.this,MyService.class));
		
		// Added last, after every view is found and wired. TYPE_PHONE needs the system alert
		// window permission, and addView throws without it.
		windowManager.addView(rootLayout, localLayoutParams);
	

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{

		super.onCreateOptionsMenu(menu);
		return true;

	}
	@Override
	public void onEndOfSpeech()
	{
		statusText.setText("End of Speech");

	}
	@Override
	public void onError(int arg0)
	{
		// Every error code gives the same message. Listening is not restarted here, only through
		// onResume, speak or pin.
		statusText.setText("Error try again");
	}
	@Override
	public void onEvent(int arg0, Bundle arg1) 
	{

	}
	
	

	
	
	
	
		 @Override 
		   public boolean onKeyDown(int keyCode, KeyEvent event) 
		   { 
		       // Consume volume, power, camera and home key presses
		       if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_POWER || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_HOME)
		       {  
		    	   
		           return true;
		       }

		       return false;
		   } 

		 
		 /**
		  * Ids 1, 3, 4 and 5 are consumed, and only 4 closes the activity. Other ids go to the
		  * default handler.
		  */
		 @Override
			public boolean onOptionsItemSelected(MenuItem item)
			{


			    switch (item.getItemId())
			    {
				        case 1:

				        System.out.println("..............................");

				        return true;

				        case 3:
				        System.out.println("..............................");
				       

				        return true;

				        case 4:
				        System.out.println("..............................");
				        finish();
				        return true;

				        case 5:
		
				        System.out.println("..............................");


				        return true;

			    }

			    return super.onOptionsItemSelected(item);
			}

		
	@Override
	public void onPartialResults(Bundle partialResults)
	{
		
	}


	@Override
	protected void onPause() 
	{
		
		super.onPause();  
		// Stops listening while the activity is in the background. onResume starts it again.
		if(speechRecognizer!=null)
		{
		speechRecognizer.stopListening();  

		
		}  
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)  
	{
		super.onPrepareOptionsMenu(menu);

		return true;
	}
	@Override
	public void onReadyForSpeech(Bundle arg0) 
	{
		
		statusText.setText("Ready for Speech");

	}
	/**
	 * Each candidate is compared to voiceCommand ignoring case. On a match, recognition stops, the
	 * recognizer is destroyed and unlock runs. With no match, a retry message shows and listening
	 * starts again. For example, with phrase Hello and candidates "hello there" and "hello", the
	 * second one matches.
	 */
	@Override
	public void onResults(Bundle results)
	{

		
		int matched=0;
		String str = new String();   
		ArrayList<String> data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);


		for (String result : data)
		{
			str += result.toLowerCase() + "\n";   
			

			if(result.toLowerCase().equals(voiceCommand.toLowerCase()))
			{
				matched=1;
				speechRecognizer.stopListening();
				if (speechRecognizer != null)   
				{
					
					speechRecognizer.destroy();   
					Log.i(TAG, "destroy");    
				}      
				rep=10;
				// An exception from unlock, such as removeView on a detached overlay, is dropped,
				// and finish still runs below.
				try 
				{
					unlock();
				}
				catch (Exception e) 
				{
					
				}
				finish();
				
				
			}
		}
		if(matched==0)
		{
			try 
			{
				statusText.setText("Once Again Speech");
				// Reuses recognizerIntent as built in onCreate or onResume. A failure here leaves
				// listening stopped.
				speechRecognizer.startListening(recognizerIntent);
			} 
			catch (Exception e) 
			{
				
			}    

		}
	}


	/**
	 * Restarts listening with the existing recognizer, or builds the recognizer and intent as
	 * onCreate does when it is null. Failures are ignored. Any pending timer is cancelled and
	 * dropped.
	 */
	@Override
	protected void onResume()  
	{
		
		super.onResume();   
		if(speechRecognizer!=null)
		{
			speechRecognizer.startListening(recognizerIntent);
			Log.i(TAG, "destroy");
			
		}
		else
		{
			try 
			{

				speechRecognizer = SpeechRecognizer.createSpeechRecognizer(SecondActivitvies.this);   
				speechRecognizer.setRecognitionListener(SecondActivitvies.this);   
				recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);


				recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
						"en");
				recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
						this.getPackageName());
				 recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				 RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
				recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);




				speechRecognizer.startListening(recognizerIntent);
			}
			catch (Exception e) {
				
			} 
		}
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onRmsChanged(float paramFloat) 
	{

	}
	@Override
	protected void onStop() 
	{
		super.onStop();

		

	}

	/**
	 * The lock is closing: its battery receiver and recognizer go with it.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// unregisterReceiver throws if the receiver was never registered, so this relies on
		// onCreate having reached registerBatInfoReceiver.
		unregisterReceiver(mBatInfoReceiver);
		if(speechRecognizer!=null)
		{
			speechRecognizer.destroy();
		}
	}


	/**
	 * Shows speakButton, hides pinLayout and restarts listening.
	 */
	public void pin(View v)
	{

		

		speakButton.setVisibility(View.VISIBLE);
		pinLayout.setVisibility(View.INVISIBLE);
		
		try 
		{
			

				if (speechRecognizer != null)  
				{
					speechRecognizer.startListening(recognizerIntent);
				}
				if (speechRecognizer != null)   
				{
					Log.i(TAG, "destroy");
				}

			
		} catch (Exception e) 
		{
			
		}

	


	}

	/**
	 * Starts listening with the existing recognizer, or creates it and the intent first when it is
	 * null. A creation failure is dropped and leaves it null for the next try.
	 */
	public void speak(View v)
	{
		if (speechRecognizer != null)  
		{
			speechRecognizer.startListening(recognizerIntent);
			Log.i(TAG, "destroy");

		}
		else
		{

			try
			{

				speechRecognizer = SpeechRecognizer.createSpeechRecognizer(SecondActivitvies.this);   

				speechRecognizer.setRecognitionListener(SecondActivitvies.this);   

				recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);


				recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
						"en");
				recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
						this.getPackageName());
				 recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				 RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
				recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);


				speechRecognizer.startListening(recognizerIntent);   

			}

			catch (Exception e) {
				
			}




		}



	}
	
	
	
	
	
	
}
