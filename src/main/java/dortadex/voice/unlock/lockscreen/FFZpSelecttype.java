/*
 * Background picker screen. currentBackground (0..5) names the selected drawable bg1..bg6. right()
 * steps it and redraws the layout, apply() saves index+1 under "set_bg" in "cube2settings", and
 * onCreate reads that value back. The screen also holds a banner ad, loads an interstitial on
 * back, offers a live-wallpaper dialog and opens the store page.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FFZpSelecttype extends Activity  {
	AdView adView;
	LinearLayout backgroundLayout;FrameLayout foregroundLayout;
	
	
	int pendingCount = 0;
	
	protected boolean enabled = true;
	protected int timeoutMillis = 1000;
	InterstitialAd interstitialAd=null;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		  setContentView(R.layout.ffzpselect);
		 
	
		 backgroundLayout=findViewById(R.id.yearbg);
		 foregroundLayout=findViewById(R.id.yearfg);
		 findViewById(R.id.imageview1).setOnClickListener(clickListener);
		 
	
		// The banner is built in code and appended to rootViewGroup under the layout's own views.
		adView=new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new AdEventListener(this));
		LinearLayout topView = findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		topView.addView(adView, layoutParams);
		adView.loadAd(new AdRequest.Builder().build());
        interstitialAd=new InterstitialAd(FFZpSelecttype.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new SelectTypeAdListener(this,this));
		
       
		SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
		// With nothing saved the default "4" is used, so the first visit shows bg4 with
		// currentBackground 3. parseInt needs a numeric string; apply only writes digits.
		wallpaperName=settings.getString("set_bg", "4");
		// Opens on the saved background ("1".."6" is index 0..5), so apply keeps it.
		currentBackground=Integer.parseInt(wallpaperName)-1;
		// Looks the drawable up by name, so the stored value must match a "bg" resource suffix.
		// getIdentifier returns 0 when no such drawable exists.
		backgroundLayout.setBackgroundResource(getResources().getIdentifier("bg"+wallpaperName, "drawable", getPackageName()));
		
	}
	int wallpaperIndex=0;
	String wallpaperName="bg31";
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		if (keyCode == KeyEvent.KEYCODE_BACK)
	     {  
			interstitialAd.loadAd(new AdRequest.Builder().build());
		

	      finish();
	      }
	      return false;
    }
/**
 * Example: with bg3 showing, currentBackground is 2 and "3" is stored, so the next onCreate opens
 * on bg3.
 */
public void apply(View v)
{
	

	SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
	
	 SharedPreferences.Editor editor = settings.edit();

	 
     editor.putString("set_bg", ""+(currentBackground+1));
     

	// Commit the edits!

	editor.commit();
}

public void setwall(View v)
{
	AlertDialog.Builder alert=new AlertDialog.Builder(this);
	alert.setTitle("Do you want set "+getString(R.string.app_name)+" as live wallpaper");

	// Both dialog listeners get this activity so they can act on it.
	alert.setPositiveButton("Yes",new WallpaperChooserClickListener(this));

	alert.setNegativeButton("No",new NoOpWallpaperDialogListener(this));

	alert.show();
}

private View.OnClickListener clickListener = new CamPrefsClickListener(this);

int currentBackground=0;
String clockName="clock31";
/**
 * Steps forward and wraps around. Example: from 4 it moves to 5 and shows bg6; a further press
 * resets to 0 and shows bg1.
 */
public void right(View v)
{
	
		if(currentBackground<5)
		{
			currentBackground++;
			if(currentBackground==0)
			{
				backgroundLayout.setBackgroundResource(R.drawable.bg1);
			}
			else if(currentBackground==1)
			{
				backgroundLayout.setBackgroundResource(R.drawable.bg2);
			
			}
			else if(currentBackground==2)
			{
				backgroundLayout.setBackgroundResource(R.drawable.bg3);
						}
			else if(currentBackground==3)
			{
				backgroundLayout.setBackgroundResource(R.drawable.bg4);
		
			}
			else if(currentBackground==4)
			{
				backgroundLayout.setBackgroundResource(R.drawable.bg5);
		
			}
			else if(currentBackground==5)
			{
				backgroundLayout.setBackgroundResource(R.drawable.bg6);
		
			}
			
		}
		else
		{
			currentBackground=0;
			backgroundLayout.setBackgroundResource(R.drawable.bg1);
		}	
}
// Opens this app's store page, falling back to the web page
public void left(View v)
{
	try{
		// The market: scheme is handled by an installed store app. When none can handle it,
		// startActivity throws and the catch retries with the web URL.
		String r="market://details?id="+getPackageName();
		Intent i=new Intent("android.intent.action.VIEW");
		i.setData(Uri.parse(r));
		startActivity(i);
	}
	catch(Exception e)
	{
		String r="https://play.google.com/store/apps/details?id="+getPackageName();
		Intent i=new Intent("android.intent.action.VIEW");
		i.setData(Uri.parse(r));
		startActivity(i);
	}
}
}
