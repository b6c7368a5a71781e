/*
 * Runs the game's title screen. On creation it picks the ad and analytics ids for the configured
 * store type and, for the Android store, binds the market billing service. It also sets the shared
 * scale ratio from the screen height and wires the buttons: two open the game screens, one opens
 * the store or a purchase, one shows more apps, and one flips to an about panel. Premium status
 * lives in the "removeads" preferences file as the boolean "removeads". It is re-read on start,
 * resume and create, and it hides the remove-ads button and sets FoodMaker.sawAd. onResume
 * rebuilds the SoundPool held by DataRepository, while onStart opens the analytics session,
 * registers a purchase observer for non-Android stores, and empties the static picture lists
 * before resetting the repository.
 */
package com.game.sundaemaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.chartboost.sdk.ChartBoost;
import com.flurry.android.FlurryAgent;
import com.game.sundaemaker.data.DataRepository;
import com.game.sundaemaker.ui.DrawPicture;
import com.game.sundaemaker.ui.Picture;
import com.game.sundaemaker.util.Rotate3dAnimation;
import com.sunstorm.android.sundae01.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements ServiceConnection so the activity itself can be passed to bindService in onCreate;
 * both callbacks only log.
 */
public class GameStartActivity extends Activity implements  ServiceConnection
{
	private ViewGroup mContainer;
	private LinearLayout  DeveloperInfo;
	private RelativeLayout RelativeFrame;
	private ImageButton gameStartButton;
	private ImageButton gotoFridge;
	private ImageButton infoButton;
	private ImageButton removeAdsButton;
	private ImageButton  moreGamesButton;
	/**
	 * True while the about panel is showing; the back key reads it to rotate back instead of
	 * opening the exit dialog.
	 */
	public boolean inAbout;
	/**
	 * Static, so setUnlock writes one value shared by every instance, and update reads it to
	 * decide whether to persist premium.
	 */
	public static boolean allUnlock;
	public static boolean offLineMode;
	/**
	 * In-memory copy of the "removeads" preference; it is static so the static Unlock method can
	 * set it without an instance.
	 */
	public static boolean hasPremium;
	public static boolean adsOff;
	/**
	 * Reset to an empty string in onCreate and set to "moreGamesButton" when that button is
	 * pressed.
	 */
	public static String state="";
	public Map<String,String> requestIds;
	

	private AudioManager audio;
	
	private float version;
	
	private DataRepository dataRepo;

	private SoundPool soundPool;
	/**
	 * Maps tone names to the sound ids returned by SoundPool.load; rebuilt on every resume and
	 * handed to DataRepository.
	 */
	HashMap<String,Integer>soundPoolMap;
	/**
	 * Names the preferences file used by getSharedPreferencesForCurrentUser; it stays null until
	 * setCurrentUser is called.
	 */
	private String currentUser;
	private int streamVolumn;



	/**
	 * savePreSetGameAdsInfo writes entry i to its own preferences file "Ads"+i under the key
	 * "downloadUrl", so the array length sets how many files exist.
	 */
	private String[] downloadUrl={"", "", "", "", "", "", "", "", "", "","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",""};

	/**
	 * Called when the activity is first created.
	 */
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.gamestart, null);

		setContentView(v);


		Log.i("moto", "DataRepository api " + DataRepository.Api
				);
		// The store ids must be set here, before ChartBoost is configured further down and before
		// onStart hands flurryId to Flurry, because onStart runs after onCreate.
		if(DataRepository.Api==DataRepository.StoreType.Android)
		{
			DataRepository.chartBoostID="YOUR_CHARTBOOST_APP_ID";
			DataRepository.chartBoostSign="YOUR_CHARTBOOST_APP_SIGNATURE";
			DataRepository.flurryId="YOUR_FLURRY_API_KEY";
			DataRepository.Sku="com.sunstorm.android.sundae01.unlockall";

			try
			{
				Context mContext = this.getApplicationContext();
				// The activity receives the connection callbacks; a failed bind or a
				// SecurityException is only logged, so creation carries on without billing.
				boolean isBindSuccessful = mContext.bindService(
						new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending"), this,Context.BIND_AUTO_CREATE);

				if (isBindSuccessful) 
				{
					Log.i("moto", "Service bind successful.");
				}

				else 
				{
					Log.e("moto", "Could not bind to the MarketBillingService.");
				}
			
				
			}
			catch (SecurityException e) {
				Log.e("moto", "Security exception: " + e);
			}
			 showMGTicker();
		} //end if

		else if (DataRepository.Api == DataRepository.StoreType.Amazon)
		{
			DataRepository.chartBoostID="YOUR_AMAZON_CHARTBOOST_APP_ID";
			DataRepository.chartBoostSign="YOUR_AMAZON_CHARTBOOST_APP_SIGNATURE";
			DataRepository.flurryId="YOUR_AMAZON_FLURRY_API_KEY";
		
			
		}//end else if
		
		else if (DataRepository.Api == DataRepository.StoreType.Barnesandnoble)
		{
			DataRepository.chartBoostID="";
			DataRepository.chartBoostSign="";
			DataRepository.flurryId="";
		
		}//end else if
		
		// The application object must be a DataRepository or this cast throws; it must also run
		// before setSurfaceSize, which writes dataRepo.scaleRatio.
		dataRepo=(DataRepository)GameStartActivity.this.getApplicationContext();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Only the height picks the ratio: an 800-pixel-high screen falls in the 500 to 999 band
		// and gets 1.3.
		this.setSurfaceSize(dm.widthPixels, dm.heightPixels);
		Log.i("screensize", dm.widthPixels + "x" + dm.heightPixels);
		Log.i("screensize", dataRepo.scaleRatio + " ");



		// These lookups depend on setContentView above; before it, findViewById would return null.
		mContainer = (ViewGroup) findViewById(R.id.Container);
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		RelativeFrame=(RelativeLayout)findViewById(R.id.relative);
		DeveloperInfo=(LinearLayout)findViewById(R.id.devInfo);
		DeveloperInfo.setBackgroundResource(R.drawable.about);

		infoButton = (ImageButton) findViewById(R.id.info);
		gameStartButton = (ImageButton) findViewById(R.id.startGameButton);
		gotoFridge = (ImageButton) findViewById(R.id.FridgeInGamestart);
		removeAdsButton=(ImageButton) findViewById(R.id.moreGame3);
		moreGamesButton=(ImageButton)findViewById(R.id.button1);

		GameStartActivity.state = "";
		inAbout = false;
		allUnlock = false;


		requestIds = new HashMap<String, String>();
		showMGTicker();
		moreGamesButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override

			public void onClick(View v) 
			{
				GameStartActivity.state="moreGamesButton";
				dataRepo.playTone("button_press");
				showMGSplash();

			}//end onClick
		});


		// Same file and key that update writes when premium is unlocked, so a purchase survives
		// restarts.
		SharedPreferences settingsAmazone = getSharedPreferences("removeads", 0);
		hasPremium =settingsAmazone.getBoolean("removeads", false);
		Log.i("purchase"," Premium Content was purchased: "+hasPremium );
		if(hasPremium)
		{
			FoodMaker.sawAd=100;
		}
		else
		{
			FoodMaker.sawAd = 0;
		}


		
		// Uses the ids chosen by the store switch above, so that switch has to come first.
		ChartBoost cb = ChartBoost.getSharedChartBoost();
		cb.setContext(this);
		cb.setAppId(DataRepository.chartBoostID);
		cb.setAppSignature(DataRepository.chartBoostSign);
		cb.loadInterstitial("Initial Launch"); 
		
		//Hide remove ads when the user purchases
		if(hasPremium)
		{
			removeAdsButton.setVisibility(View.GONE);
		}


		gameStartButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dataRepo.playTone("button_press");
				// The height passed on is the content view's bottom minus its top; with top 0 and
				// bottom 1200 the extra "canvasHeight" is 1200.
				int canvasTop1 = GameStartActivity.this.getWindow().findViewById(android.R.id.content).getTop();

				int canvasButtom1 = GameStartActivity.this.getWindow().findViewById(android.R.id.content).getBottom();

				Intent openStartingPoint = new Intent(GameStartActivity.this, FoodMaker.class);
				openStartingPoint.putExtra("canvasHeight", (canvasButtom1 - canvasTop1));
				// Launch the FoodMaker activity
				startActivity(openStartingPoint);

			}
		});

		removeAdsButton.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{

				dataRepo.playTone("button_press");

				// For the Amazon store the purchase starts at once with the SKU from resources,
				// and results go to the observer registered in onStart; other stores open
				// StoreManager instead.
				if(DataRepository.Api==DataRepository.StoreType.Amazon)
				{
					PurchasingManager.initiatePurchaseRequest(getResources().getString(R.string.removeads_sku));
				}
				else 
				{
					Intent openStartingPoint = new Intent(GameStartActivity.this, StoreManager.class);
					startActivity(openStartingPoint);
				}
			}




		});

		gotoFridge.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				dataRepo.playTone("freezer");
				int canvasTop = GameStartActivity.this.getWindow().findViewById(android.R.id.content).getTop();

				int canvasButtom = GameStartActivity.this.getWindow().findViewById(android.R.id.content).getBottom();

				Intent openStartingPoint2 = new Intent(GameStartActivity.this, FridgeHandler.class);
				openStartingPoint2.putExtra("canvasHeight", (canvasButtom - canvasTop));

				// Launch the FridgeHandler activity
				startActivity(openStartingPoint2);
			}
		});
		infoButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Position 0 is above -1, so after this 0 to 90 degree half turn SwapViews shows
				// the about panel and finishes with 270 to 360.
				applyRotation(0, 0, 90);
				inAbout = true;
			}
		});
		DeveloperInfo.setClickable(true);
		DeveloperInfo.setFocusable(true);
		DeveloperInfo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Position -1 makes SwapViews restore the main frame after this 360 to 270 half
				// turn, then rotate 90 to 0.
				applyRotation(-1, 360, 270);
				inAbout = false;
			}
		});








		//Keep the drawing cache for animations
		mContainer.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);

		SharedPreferences settings = getSharedPreferences("APP_INFO", MODE_PRIVATE);

		SharedPreferences.Editor e = settings.edit();

		// A missing version defaults to 1. The editor is given the stored value before the
		// comparison below, so only the field receives the newer number.
		version = settings.getFloat("version", 1);		
		e.putFloat("version", version);
		Boolean hasLoadAdsInfo=settings.getBoolean("hasLoaded",false);
		float serverVersion=GetNewVersionNumber();
		if(version<serverVersion)
		{
			version=serverVersion;
		}
		// The "hasLoaded" flag limits writing the per-slot ad preferences to the first launch.
		if (!hasLoadAdsInfo)
		{
			savePreSetGameAdsInfo();
			e.putBoolean("hasLoaded", true);

		}//end if

		// Writes the version and the hasLoaded flag together, synchronously.
		e.commit();								

	}//end onCreate
	
	private void generateSubscribeDialog()
	{
		// The runnable starts a purchase request for the removeads SKU.
		final Dialog subscribeDialog =DialogCommandWrapper.createConfirmationDialog(this, "Subscribe to button clicker to press the button!",  "Subscribe","No Thanks", new Runnable() 
		{

			@Override
			public void run() 
			{

				PurchasingManager.initiatePurchaseRequest(getResources().getString(R.string.removeads_sku));

			}
		});
		subscribeDialog.show();
	}//end generateSubscribeDialog
	
	public String getId(){


		// Returns the ANDROID_ID value as stored in the system settings table.
		return Settings.System.getString(super.getContentResolver(),Settings.System.ANDROID_ID);
	}//end getId

	protected void onResume() 
	{
		super.onResume();		
		
		// When premium is already known, update re-persists the flag and hides the remove-ads
		// button before the sound setup below.
		if (hasPremium)
		{
			this.setUnlock(hasPremium);
			this.update();
		}//end if
		Log.v("moto", "OnResume");

		if (DataRepository.Api == DataRepository.StoreType.Amazon)
		{
			PurchasingManager.initiateGetUserIdRequest();
		}//end if
		// A new pool of up to 12 streams is built on every resume, and the one it replaces is
		// released. The map keys must match the names passed to playTone, such as "button_press"
		// and "freezer".
		if (dataRepo.getSoundPool() != null)
		{
			// The earlier pool, from a previous resume or another screen, is released before the
			// new one replaces it in the repository.
			dataRepo.getSoundPool().release();
		}//end if
		soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 100);
		AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The music stream volume is sampled once per resume and stored for use by the repository.
		streamVolumn = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);

		soundPoolMap = new HashMap<String, Integer>();
		soundPoolMap.put("button_press", soundPool.load(this, R.raw.button_press,1));
		soundPoolMap.put("cone_eat", soundPool.load(this, R.raw.cone_eat,1));
		soundPoolMap.put("delete", soundPool.load(this, R.raw.delete,1));
		soundPoolMap.put("freezer", soundPool.load(this, R.raw.freezer,1));
		soundPoolMap.put("go_to_supply_store", soundPool.load(this, R.raw.go_to_supply_store,1));
		soundPoolMap.put("select_category", soundPool.load(this, R.raw.select_category,1));
		soundPoolMap.put("select_item", soundPool.load(this, R.raw.select_item,1));
		soundPoolMap.put("short_tick", soundPool.load(this, R.raw.short_tick,1));
		soundPoolMap.put("throw_in_trash", soundPool.load(this, R.raw.throw_in_trash,1));
		soundPoolMap.put("undo", soundPool.load(this, R.raw.undo,1));

		dataRepo.setSoundPool(soundPool);
		dataRepo.setSoundPoolMap(soundPoolMap);
		dataRepo.setStreamVolumn(streamVolumn);
		
		// Both branches read the same file and key, so the store type does not change the result;
		// here premium only sets the unlock flag and does not call update.
		if(DataRepository.Api==DataRepository.StoreType.Android)
		{
			SharedPreferences settings = this.getSharedPreferences("removeads", 0);

			hasPremium = settings.getBoolean("removeads", false);
		
		}//end if
		else
		{
			SharedPreferences settingsAmazone = getSharedPreferences("removeads", 0);
			hasPremium =settingsAmazone.getBoolean("removeads", false);
			
		}//end else
		if(hasPremium)
		{
			this.setUnlock(true);
		}//end if
	}//end onResume

	/**
	 * Bands by height: under 330 gives 0.5, 330 to 499 gives 1.1 and 500 to 999 gives 1.3; a
	 * height of 1000 or more leaves scaleRatio as it was.
	 */
	private void setSurfaceSize(int width, int height)
	{
		if (height < 330) {
			dataRepo.scaleRatio = 0.5f;

		} else if (height >= 330 && height < 450) {
			dataRepo.scaleRatio = 1.1f;
		} else if (height >= 450 && height < 500) {
			dataRepo.scaleRatio = 1.1f;
		} else if (height >= 500 && height < 1000) {
			dataRepo.scaleRatio = 1.3f;
		}
		
	}//end setSurfaceSize
	
	/**
	 * Returns the constant 1.0, so the comparison in onCreate raises the version only if 1.0
	 * exceeds the stored value.
	 */
	private  Float GetNewVersionNumber()
	{
		return 1.0f;
	}//end GetNewVersionNumber


	/**
	 * Each slot gets its own preferences file "Ads0", "Ads1" and so on, committed one at a time.
	 */
	private void savePreSetGameAdsInfo()
	{	
		for (int i = 0; i < downloadUrl.length; i++) {

			SharedPreferences settings = getSharedPreferences("Ads"+i, MODE_PRIVATE);

			SharedPreferences.Editor e = settings.edit();

			e.putString("downloadUrl", downloadUrl[i]);


			e.commit();

		}

	}


	/**
	 * The centre comes from the container's current size, so this must run after layout; the 500
	 * ms first half reverses its depth, and DisplayNextView passes position on to start the second
	 * half.
	 */
	private void applyRotation(int position, float start, float end) {
		// Find the center of the container
		final float centerX = mContainer.getWidth() / 2.0f;
		final float centerY = mContainer.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Rotate3dAnimation rotation =
				new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
		rotation.setDuration(500);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView(position));

		mContainer.startAnimation(rotation);
	}


	@Override
	public void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(this);

	}//end on stop

	public void onPause()
	{ 
		super.onPause();
		// Only requests a collection; the runtime may ignore it.
		System.gc();
	}  

	public void onStart(){
		// Flurry gets the flurryId chosen in onCreate, and ChartBoost is re-pointed at this
		// activity on every start before install.
		super.onStart();
		Log.v("moto", "onStart");
		
		if (hasPremium)
		{
			this.setUnlock(hasPremium);
			this.update();
		}//end if
		FlurryAgent.enableAppCircle();
		FlurryAgent.onStartSession(this, DataRepository.flurryId);
		
		ChartBoost cb = ChartBoost.getSharedChartBoost();
		cb.setContext(this);
		cb.setAppId(DataRepository.chartBoostID);
		cb.setAppSignature(DataRepository.chartBoostSign);
		cb.install();
		
		if(DataRepository.Api==DataRepository.StoreType.Android)
		{
			Log.v("moto", "onStart back for store hasPremium " + hasPremium);
			SharedPreferences settings = getSharedPreferences("removeads", 0);
			hasPremium = settings.getBoolean("removeads", false);

		}//end if
		else
		{


			// Register the purchasing observer
			final ButtonClickerObserver buttonClickerObserver = new ButtonClickerObserver( this);
			PurchasingManager.registerObserver(buttonClickerObserver);
			
			SharedPreferences settingsAmazone = getSharedPreferences("removeads", 0);
			hasPremium =settingsAmazone.getBoolean("removeads", false);
			Log.v("moto", "onStart back for amazone store hasPremium " + hasPremium);
		}//end else


		// FoodMaker.sawAd becomes 100 for premium users and 0 otherwise, matching what onCreate
		// sets.
		if(hasPremium)
		{
			FoodMaker.sawAd=100;
		}//end if
		else
		{
			FoodMaker.sawAd = 0;
		}//end else
		//Hide remove ads when the user purchases
		if(hasPremium)
		{
			removeAdsButton.setVisibility(View.GONE);
		}//end if
	
		// The static lists hold state from the game screens; returning to the title screen empties
		// them so a new game starts blank.
		if(ListOfItems.allObjects.size()>0)
		{
			ListOfItems.allObjects.clear();
		}//end if

		if(!DrawPicture.allPic.isEmpty())
		{
			// Each picture's image is cleared before the list is emptied, and null entries are
			// skipped; the history list below is emptied without calling clearImg.
			for (Picture picture : DrawPicture.allPic) 
			{
				if (picture != null) 
				{
					picture.clearImg();
				}//end if
			}//end for each
			DrawPicture.allPic.clear();
		}//end if

		if(!DrawPicture.allPicBack1.isEmpty())
		{
			for (Picture picture : DrawPicture.allPicBack1) 
			{
				if (picture != null) 
				{
					picture.clearImg();
				}//end if
			}//end for each
			DrawPicture.allPicBack1.clear();
		}//end if

		if(!DrawPicture.allPicBack2.isEmpty())
		{
			for (Picture picture : DrawPicture.allPicBack2) 
			{
				if (picture != null) 
				{
					picture.clearImg();
				}//end if
			}//end for each
			DrawPicture.allPicBack2.clear();
		}//end if

		if(!DrawPicture.allPicBack3.isEmpty())
		{
			for (Picture picture : DrawPicture.allPicBack3) 
			{
				if (picture != null) 
				{
					picture.clearImg();
				}//end if
			}//end for each
			DrawPicture.allPicBack3.clear();
		}//end if

		if(!DrawPicture.allPicBack4.isEmpty())
		{
			for (Picture picture : DrawPicture.allPicBack4) 
			{
				if (picture != null) 
				{
					picture.clearImg();
				}//end if
			}//end for each
			DrawPicture.allPicBack4.clear();
		}//end if

		if(!DrawPicture.allPicBack5.isEmpty())
		{
			for (Picture picture : DrawPicture.allPicBack5) 
			{
				if (picture != null) 
				{
					picture.clearImg();
				}//end if
			}//end for each
			DrawPicture.allPicBack5.clear();
		}//end if

		if(!DrawPicture.allPicBack6.isEmpty())
		{
			for (Picture picture : DrawPicture.allPicBack6) 
			{
				if (picture != null) 
				{
					picture.clearImg();
				}//end if
			}//end for each
			DrawPicture.allPicBack6.clear();
		}//end if
		
		if(!DrawPicture.allPicHistory.isEmpty())
		{
			DrawPicture.allPicHistory.clear();
		}//end if

		// Resets the chosen background to index 0 for the next game.
		FoodMaker.backgroundID = 0;
		
		if(dataRepo!=null)
		{
			dataRepo.resetAll();
		}//end if
		
	}//end on start

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for the keys handled here, so the back and volume keys are consumed;
		// returning false for other keys lets the system handle them.
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (inAbout == true) {

				inAbout = false;
				applyRotation(-1, 360, 270);
			} else {
				
				dataRepo.playTone("button_press");
				// Id 0 reaches onCreateDialog; the activity keeps that dialog and shows it again
				// on later calls.
				showDialog(0);
				
			
			}

			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			// FLAG_SHOW_UI shows the system volume bar for the music stream that the game's sounds
			// use.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			break;
		default:
			result = false;
			break;		
		}
		return result;
	}


	 private void showMGTicker()
	 {
	 }//end showMGTicker
	 
	 private void showMGSplash()
	 {
				// The shared ChartBoost instance is re-pointed at this activity and the current
				// ids before the more-apps screen loads.
				ChartBoost cb = ChartBoost.getSharedChartBoost();
				cb.setContext(this);
				cb.setAppId(DataRepository.chartBoostID);
				cb.setAppSignature(DataRepository.chartBoostSign);
				
				cb.loadMoreApps();
			
				
	 }//end showMGSplash

	
	 

	 public void setUnlock(boolean is)
	 {		

		 // allUnlock is static, so this write is seen by every instance.
		 this.allUnlock=is;
		 Log.v("moto", "allUnlock ........"+allUnlock);

	 }//end setUnlock
	 public void update()
	 {

		 // Does nothing when allUnlock is false; the stored flag is never cleared here, only set
		 // to true along with hiding the button.
		 if( this.allUnlock)
		 {
			 hasPremium = true;
			 Log.v("moto", "Success ................");
			 removeAdsButton.setVisibility(View.GONE);
     			SharedPreferences sett = getSharedPreferences("removeads", 0);
			 SharedPreferences.Editor editor = sett.edit();
			 editor.putBoolean("removeads", true);
			 editor.commit();

		 }//end if


	 }//end update

	 private SharedPreferences getSharedPreferencesForCurrentUser()
	 {
		 // Uses currentUser as the file name, so setCurrentUser must run first.
		 SharedPreferences settings = this
		 .getSharedPreferences(this.currentUser, 0);
		 return settings;
	 }//end getSharedPreferencesForCurrentUser

	 private SharedPreferences.Editor getSharedPreferencesEditor()
	 {
		 return this.getSharedPreferencesForCurrentUser().edit();
	 }//end getSharedPreferencesEditor

	 String getCurrentUser() {
		 return this.currentUser;
	 }//end getCurrentUser

	 public void setCurrentUser(String currentUser) {
		 this.currentUser = currentUser;
	 }//end setCurrent user
	 @Override
	 protected Dialog onCreateDialog(int id)
	 {
		 // Every dialog id gets the same exit confirmation.
		 return createDialog("Exit Sundae Maker?","Are you sure you want to Exit Sundae Maker?");
	 }//end onCreateDialog

	 private Dialog createDialog(String title, String message)
	 {
		 // The dialog cannot be cancelled with back or an outside tap; CANCEL has no listener and
		 // only closes it, while EXIT finishes the activity.
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setTitle(title).
		 setMessage(message).setCancelable(false).setNegativeButton("CANCEL", null)
		 .setPositiveButton("EXIT", new DialogInterface.OnClickListener()
		 {
			 public void onClick(DialogInterface dialog, int which)
			 {
				 GameStartActivity.this.finish();
			 }//end onClick
		 });
		 return builder.create();
	 }//end createDialog

	 /**
	  * Listener for the first half turn; on its end it posts SwapViews, so the views are swapped
	  * on a later pass of the UI thread's message loop rather than inside the animation callback.
	  */
	 private final class DisplayNextView implements Animation.AnimationListener {
		 private final int mPosition;

		 private DisplayNextView(int position) {
			 mPosition = position;
		 }//end  DisplayNextView

		 public void onAnimationStart(Animation animation) {
		 }//end onAnimationStart

		 public void onAnimationEnd(Animation animation) {
			 mContainer.post(new SwapViews(mPosition));
		 }//end onAnimationEnd

		 public void onAnimationRepeat(Animation animation) { }//end onAnimationRepeat
	 }//end DisplayNextView

	 private final class SwapViews implements Runnable {
		 private final int mPosition;

		 public SwapViews(int position) {
			 mPosition = position;
		 }//end SwapViews

		 /**
		  * Any position above -1 swaps in the about panel, and -1 swaps the main frame back; the
		  * second half is built with reverse set to false, and the interpolator decelerates.
		  */
		 public void run() {
			 final float centerX = mContainer.getWidth() / 2.0f;
			 final float centerY = mContainer.getHeight() / 2.0f;
			 Rotate3dAnimation rotation;

			 if (mPosition > -1) {
				 RelativeFrame.setVisibility(View.GONE);
				 DeveloperInfo.setVisibility(View.VISIBLE);
				 DeveloperInfo.requestFocus();

				 rotation =
						 new Rotate3dAnimation(270, 360, centerX, centerY, 310.0f, false);
			 } else {
				 DeveloperInfo.setVisibility(View.GONE);
				 RelativeFrame.setVisibility(View.VISIBLE);
				 RelativeFrame.requestFocus();

				 rotation =
						 new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
			 }

			 rotation.setDuration(500);
			 rotation.setInterpolator(new DecelerateInterpolator());

			 mContainer.startAnimation(rotation);
		 }//end run
	 }//end SwapViews

	 /**
	  * Sets hasPremium to true whatever value is passed, without writing preferences or touching
	  * the button, so the next onStart or onResume read of "removeads" replaces it.
	  */
	 public static void Unlock(boolean unlocked)
	 {
		 hasPremium = true;
		 Log.v("Scale", "Success ................");
		
	 }//end unlock


	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		Log.i("moto", "MarketBillingService connected.");
		
	}//end onServiceConnected

	

	@Override
	public void onServiceDisconnected(ComponentName name) 
	{
		Log.i("moto", "MarketBillingService NOT connected.");
		
	}//end onServiceDisconnected


}
