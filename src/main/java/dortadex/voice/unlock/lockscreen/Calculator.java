/*
 * Shows a PIN pad laid out as a calculator over a live camera preview, and saves or checks a
 * four-digit PIN under "pin" in the "cube2settings" preferences. Digit buttons build the `input`
 * string, the plus, minus, multiply and equals buttons run a small arithmetic path over
 * `firstOperand`, `operator` and `currentValue`, and the handler named for division submits the
 * PIN. The camera is opened in onResume and released in onPause. setupCameraPreview must apply a
 * preview size before startPreview will start anything.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Calculator extends Activity {
	/**
	 * True only once startPreview has really started the camera; onPause checks it to decide
	 * whether to stop the preview before releasing.
	 */
	private boolean 			previewing = false;
	private Camera camera = null;
	private SurfaceView    previewSurface = null;
	private SurfaceHolder  previewHolder = null;
	/**
	 * Set once a supported size has been applied. onPause does not clear it, so the size is chosen
	 * once per activity instance and reused after each resume.
	 */
	private boolean 			previewSizeSet = false;
	InterstitialAd interstitialAd=null;
	SurfaceHolder.Callback surfaceCallback = new PreviewSurfaceCallback(this);

	// Largest supported preview size that fits into the given view size
	private Size findPreviewSize(int viewWidth, int viewHeight, Parameters parameters) {
		int width;
		int height;
		Size result;
		
		result = null;

		for (Size size : parameters.getSupportedPreviewSizes()) {
			width = size.width;
			height = size.height;
			
			if ((width <= viewWidth) && (height <= viewHeight)) {
				if (result != null) {
					int resultArea;
					int newArea;
					
					resultArea = result.width * result.height;
					newArea = width * height;
					
					// The strict comparison keeps the earlier of two sizes with equal area. For a
					// 1080x1920 view with 1920x1080, 1280x720 and 640x480 offered, 1920x1080 fails
					// the width test and 1280x720 (921600) beats 640x480 (307200).
					if (newArea > resultArea)result = size;
				} else {
					result = size;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Attaches the holder and, on the first successful call, sets the preview size. It does
	 * nothing until the camera is open and the surface exists. Errors from setPreviewDisplay are
	 * dropped. If no size fits, previewSizeSet stays false, so startPreview does nothing and the
	 * next call tries again.
	 */
	final void setupCameraPreview(int viewWidth, int viewHeight) {
		if ((camera != null) && (previewHolder.getSurface() != null)) {
			try {
				camera.setPreviewDisplay(previewHolder);
			} catch (Throwable t) {
			}
			if (!previewSizeSet) {
				Parameters parameters;
				
				parameters = camera.getParameters();

				Size previewSize = findPreviewSize(viewWidth, viewHeight, parameters);

				if (previewSize != null) {
					
					parameters.setPreviewSize(previewSize.width, previewSize.height);
					
					camera.setParameters(parameters);
					
					previewSizeSet = true;
				}
			}
		}
	}

	final void startPreview() {
		if (previewSizeSet && (camera != null)) {
			camera.startPreview();
			previewing = true;
		}
	}
	 /**
	  * The digits typed so far, kept to at most four characters. currentValue holds their numeric
	  * value.
	  */
	 public String input = "";
	    double currentValue;    
	    
	    EditText display;
	    public void onAttachedToWindow() {
	    	// From API 14 on, a type change after the window is added throws.
	    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	    		this.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
	    	}
	        super.onAttachedToWindow();
	    }
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        this.setContentView(R.layout.calicultor);
		        interstitialAd=new InterstitialAd(this);
		        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		        interstitialAd.setAdListener(new CalculatorAdListener(this,this));
	        display = this.findViewById(R.id.result_id);
	        previewSurface = this.findViewById(R.id.preview);
	        previewHolder = previewSurface.getHolder();
	        previewHolder.addCallback(surfaceCallback);
	        // The default "no" means no PIN has been stored yet; that string doubles as the state
	        // value that btndivideClicked tests.
	        SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
	        pinState=settings.getString("pin", "no");
	        
	        if(pinState.equals("no"))
	        {
	        	display.setHint("Set Pin");
	        	// A value of 1 makes the new-PIN save in btndivideClicked skip starting
	        	// MainActivity a second time.
	        	launchMainOnFinish=1;
	        	startActivity(new Intent().setClass(Calculator.this, MainActivity.class));
	        }
	        else
	        {
	        	display.setHint("Enter Pin");
	        }
	        	
	    }
	    
	   
	    /**
	     * Sets `operator` to 'q', which matches none of computeResult's cases, so equals after a
	     * reset just shows 0.0. The hint is left as it was.
	     */
	    private void reset() 
	    {
	            this.firstOperand = currentValue = 0;
	            this.operator = 'q';
	            this.input = ""; 
	            this.display.setText(""); 
	    }
	    
	    double firstOperand;
	    Character operator='q';
	    
	    String pinState="no";
	    /**
	     * Example: input "123" plus 7 gives "1237", which is shown. One more digit makes "12378";
	     * at length five reset clears everything, so a fifth digit wipes the entry instead of
	     * being ignored. Four digits cannot overflow Integer.valueOf.
	     */
	    private void appendDigit(final int digit) 
	    {
	        try 
	        {
	                 this.input += Integer.toString(digit);
	                 if(this.input.length()>4)
	                 {
	                	 reset();
	                 }
	                 else
	                 {currentValue = Integer.valueOf(this.input);
		                 this.display.setText(this.input);}
	                 
	        }
	        catch (Exception e)
	        {
	        }
	    }
	    public void btn0Clicked(View v) {
	    	
	    	appendDigit(0);
	    }
	    public void btn1Clicked(View v) {
	    	
	    	appendDigit(1);
	    }
	    public void btn2Clicked(View v) {
	    	
	    	appendDigit(2);
	    }
	    public void btn3Clicked(View v) {
	    	
	    	appendDigit(3);
	    }
	    
	    public void btn4Clicked(View v) {
	    	
	    	appendDigit(4);
	    }
	    public void btn5Clicked(View v) {
	    	
	    	appendDigit(5);
	    }
	    public void btn6Clicked(View v) {
	    	
	    	appendDigit(6);
	    }
	    public void btn7Clicked(View v) {
	    	
	    	appendDigit(7);
	    }
	    
	    public void btn8Clicked(View v) {
	    	
	    	appendDigit(8);
	    }
	    public void btn9Clicked(View v) {
	    	
	    	appendDigit(9);
	    	
	    }
	    /**
	     * Applies the pending operator. Any exception from computeResult is swallowed.
	     */
	    public void btnequalClicked(View v) {
	    	
	    		try{
	    		    
	    		    computeResult();
	    		}catch(Exception e){
	    			
	    		}
	    	
	    }
	    int launchMainOnFinish=0;
	    
	    /**
	     * commitOperand only moves the value and clears `input`. The display keeps the first
	     * number until the next digit replaces it.
	     */
	    public void btnplusClicked(View v) {
	    	
	    	commitOperand();			
			operator = '+';
	    	
	    	
	    }
	    
	  
	    
	    public void btnminusClicked(View v) {
	    	
	    	commitOperand();
			operator = '-';
	    	
	    }
	    public void btnmultiClicked(View v) {
	    	
	    	commitOperand();			
			operator = '*';
	    	
	    }
	    /**
	     * Reads whatever the display shows, so a computed result of four characters counts as a
	     * PIN. Example with saved PIN 1234: typing 1234 and pressing here moves pinState to "New
	     * Pin", and the next four digits entered here are saved as the new PIN.
	     */
	    public void btndivideClicked(View v) {
	    	
	    	  String pinText=display.getText().toString();
				
				if(pinText.length()==4&&pinState.equals("New Pin"))
				{
					SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("pin", pinText);
					editor.commit(); 
					reset();
					if(launchMainOnFinish==0)
					startActivity(new Intent().setClass(Calculator.this, MainActivity.class));
					finish();
				}
				// This is a separate `if`, not part of the chain above. State "no" means nothing
				// is saved yet, so the first four-digit entry is stored directly and the screen
				// closes.
				if(pinText.length()==4&&pinState.equals("no"))
				{
					SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("pin", pinText);
					editor.commit(); 
					reset();
					finish();
				}
				else if(pinText.length()==4&&pinText.equals(pinState))
				{
					// A matching PIN switches to "New Pin" mode. From then on the first branch
					// above handles the next four-digit entry.
					reset();
					display.setHint("New Pin");
					pinState = "New Pin";
				}
				else if(pinText.length()==4&&!(pinText.equals(pinState)))
				{
					reset();
					display.setHint("Enter Correct Pin");
				}
				else
				{
					// Reached for any entry whose length is not four.
					Toast.makeText(getApplicationContext(),"Enter 4 digits", Toast.LENGTH_LONG).show();
				}
			  
	    }
	    
	   
	    public void btnclearClicked(View v) {
	    	
	    reset();
	    	
	    }
	    
	    /**
	     * Returns false for every key, so the system default handling still runs, even for back
	     * after finish().
	     */
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	       if (keyCode == KeyEvent.KEYCODE_BACK)
	          {
	        	 interstitialAd.loadAd(new AdRequest.Builder().build());
	        	
	        	 finish();
	        	
	          }
	        return false;
	      }   
	    
	    /**
	     * Example: firstOperand 12, operator '-', currentValue 3 gives 9.0, shown as "9.0".
	     * Dividing doubles by zero yields Infinity or NaN rather than throwing.
	     */
	    private void computeResult() 
	    {
	        if (this.operator.charValue() == '+')
	        {
	            this.currentValue = this.firstOperand + this.currentValue; 
	        }
	        else if (this.operator.charValue()== '-')
	        {
	            this.currentValue = this.firstOperand - this.currentValue;
	        }
	        else if (this.operator.charValue() == '/')
	        {
	            this.currentValue = this.firstOperand / this.currentValue;
	        }
	        else if (this.operator.charValue() == '*') 
	        {
	            this.currentValue= this.firstOperand * this.currentValue;
	        }
	        this.display.setText(""+this.currentValue); 
	    }
	    private void commitOperand()
	    {
	            this.input = ""; 
	            this.firstOperand = this.currentValue;           
	          
	    }

		@Override
		public void onResume() {
			super.onResume();
			try {
				// If opening fails, the exception is swallowed and camera stays null, so the
				// preview methods do nothing until a later resume succeeds.
				camera = Camera.open();
			} catch (Exception e) {
			}
		}

		@Override
		public void onPause() {
			// Releasing here lets other apps use the camera while this screen is paused. A new
			// camera is opened in onResume.
			if (camera != null) {
				if (previewing) camera.stopPreview();
				camera.release();
				camera = null;
				previewing = false;
			}
			super.onPause();
		}
	    
}
