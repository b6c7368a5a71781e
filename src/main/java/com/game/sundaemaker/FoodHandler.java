/*
 * Shows the finished sundae in a ViewForFoodHandler and lets the user throw it away, save it to
 * the freezer as a private PNG plus a SharedPreferences record, or share a framed copy through a
 * send chooser. The application object, cast to DataRepository, holds the picture group, the
 * sounds and the freezer file counter, and static fields of FoodMaker (backgroundID,
 * userHasDeleted, sawAd) are read and reset here. onCreate picks firstDraw or recoverDraw
 * depending on whether a saved state exists. Each share path first writes facebook.png through
 * savaEatPic and attaches that file only when the write returns 0.
 */
package com.game.sundaemaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chartboost.sdk.ChartBoost;
import com.game.sundaemaker.data.DataRepository;
import com.game.sundaemaker.ui.Picture;
import com.game.sundaemaker.ui.StorePicture;
import com.game.sundaemaker.ui.ViewForFoodHandler;
import com.sunstorm.android.sundae01.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FoodHandler extends Activity {

	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private ViewForFoodHandler handlerView;
	private ImageButton backBtn, facebookLinkBtn, garbageBoxBtn, mailBtn,
			fridgeBtn, adsBtn;
	private RelativeLayout relative;
	private DataRepository dataRepo;
	/**
	 * Height handed to firstDraw or recoverDraw; it is -1 when the starting intent has no
	 * "canvasHeight" extra, and it is carried across recreation through onSaveInstanceState.
	 */
	private int canvasHeight;
	private boolean savepickDone;
	public AudioManager audio;
	private ProgressDialog dialog;
	private ProgressDialog dialogFaceBook;
	/**
	 * Folder on external storage where savaEatPic writes facebook.png, the file the share buttons
	 * attach.
	 */
	public static String outpath = Environment.getExternalStorageDirectory()
			.toString() + "/sundaemaker";
	/**
	 * Holds the last background scale matrix built in savaEatPic.
	 */
	private Matrix matrixScale;
	private Bitmap frameBmp, backgroundBitmap, storeBitmap;
	private LinearLayout topbanner;
	private int frameHeight, frameWidth;
	/**
	 * Set from hardware keyboard configuration changes; while true, both the back button and the
	 * back key stay on this screen.
	 */
	private boolean KeyboardIsOpen;
	private boolean hasPremium;
	/**
	 * True only when onCreate received a saved state, which selects recoverDraw over firstDraw.
	 */
	private boolean recover = false;
	/**
	 * Set by the trash button and cleared on every onStart, so the freezer refuses to save only
	 * until the screen starts again.
	 */
	private boolean userHasDeleted = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = LayoutInflater
				.from(getApplicationContext());
		View v = inflater.inflate(R.layout.foodhandler, null);
		setContentView(v);

		facebookLinkBtn = (ImageButton) this
				.findViewById(R.id.facebookLinkBtn);
		dataRepo = (DataRepository) getApplicationContext();
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// Check Premium
		SharedPreferences adInfo = this.getSharedPreferences("removeads",
				MODE_PRIVATE);
		// Defaults to false when the "removeads" preference was never written, so the interstitial
		// is requested.
		hasPremium = adInfo.getBoolean("removeads", false);
		Log.i("moto", "hasPremium " + hasPremium);

		if (hasPremium) {
			hasPremium = true;
		} else {
			hasPremium = false;
		}

		if (!hasPremium) {
			showChartBoost();
		}

		// After recreation the height comes from the saved state, and the view redraws with
		// recoverDraw.
		if (savedInstanceState != null) {
			canvasHeight = savedInstanceState.getInt("canvasHeight");
			recover = true;
			savepickDone = false;
			resumeSound();
		} else {
			// -1 is the fallback when the extra is absent.
			canvasHeight = this.getIntent().getIntExtra("canvasHeight", -1);
		}

		topbanner = (LinearLayout) this.findViewById(R.id.toplinear);
		relative = (RelativeLayout) this.findViewById(R.id.frame);
		adsBtn = (ImageButton) this.findViewById(R.id.adsBtn);
		facebookLinkBtn = (ImageButton) this
				.findViewById(R.id.facebookLinkBtn);
		backBtn = (ImageButton) this.findViewById(R.id.backBtn);
		garbageBoxBtn = (ImageButton) this.findViewById(R.id.garbageBoxBtn);
		mailBtn = (ImageButton) this.findViewById(R.id.mailBtn);
		fridgeBtn = (ImageButton) this.findViewById(R.id.fridgeBtn);

		this.handlerView = (ViewForFoodHandler) this
				.findViewById(R.id.canvasInHandler);
		handlerView.getPictureGroup();
		handlerView.setBackgroundResource(R.drawable.pink_wall);

		// For the StoreType.Amazon build both share buttons are hidden, leaving only back, trash,
		// freezer and ads.
		if (DataRepository.Api == DataRepository.StoreType.Amazon) {
			mailBtn.setVisibility(View.GONE);
			facebookLinkBtn.setVisibility(View.GONE);
		}

		if (!recover) {
			handlerView.firstDraw(canvasHeight);
		} else {
			handlerView.recoverDraw(canvasHeight);
		}

		this.handlerView.setClickable(true);
		// A background ID of -1 keeps the pink wall set earlier in onCreate.
		int backgroundID = handlerView.getBackgroundID();
		if (backgroundID != -1) {
			handlerView.setBackgroundResource(backgroundID);
		}

		handlerView.invalidate();

		// FLAG_ACTIVITY_CLEAR_TOP returns to an existing GameStartActivity by closing the
		// activities above it, and finish() also closes this one.
		adsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dataRepo.playTone("button_press");

				Intent i = new Intent(FoodHandler.this, GameStartActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});

		facebookLinkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dataRepo.playTone("short_tick");

				// savaEatPic returns -1 when there is no stored bitmap or the write fails; the
				// chooser is then not opened.
				if (savaEatPic() != -1) {
					Intent intent = new Intent(Intent.ACTION_SEND);

					File file = new File(outpath + File.separator
							+ "facebook.png");
					intent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "user@mail.example" });
					intent.putExtra(Intent.EXTRA_TEXT,
							"send picture to email");
					// The attachment is a file URI to the composite just written, so the receiving
					// app must be able to read external storage.
					intent.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(file));
					intent.setType("image/png");
					Intent mailer = Intent.createChooser(intent,
							"send to mail");
					startActivity(mailer);
				}
			}

		});

		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dataRepo.playTone("button_press");

				// The view is cleared only when the screen closes, so a refused leave keeps the
				// sundae.
				if (!KeyboardIsOpen) {
					// Check the Memory Capacity
					float nativeHeapSize = android.os.Debug
							.getNativeHeapAllocatedSize() / 100000;
					// Both divisions are long integer divisions, so fractions are dropped before
					// the float conversion. Example: 20,000,000 native bytes give 200, and a
					// 33,554,432-byte heap limit gives 258; 200 is below 0.9 × 258 = 232.2, so the
					// screen may close.
					float maxCap = Runtime.getRuntime().maxMemory() / 130000;

					Log.v("moto", " HeapSize " + nativeHeapSize);
					Log.e("moto", "Max Memory " + maxCap);

					if (nativeHeapSize >= (maxCap * 0.90)) {
						Toast.makeText(FoodHandler.this,
								"Sorry Out of Memory", Toast.LENGTH_SHORT)
								.show();
					} else {
						handlerView.garbageHandle();
						handlerView.invalidate();
						finish();
					}
				}
			}
		});

		// Resets both the local and FoodMaker's static flag and the shared background ID, so
		// FoodMaker also sees the sundae as discarded and onResume shows the pink wall.
		garbageBoxBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("throw_in_trash");
				handlerView.setBackgroundResource(R.drawable.pink_wall);
				FoodMaker.backgroundID = -1;
				userHasDeleted = true;
				FoodMaker.userHasDeleted = true;
				handlerView.garbageHandle();
				handlerView.invalidate();
			}
		});

		// save picture to mail account
		mailBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dataRepo.playTone("short_tick");
				if (savaEatPic() != -1) {
					Intent intent = new Intent(Intent.ACTION_SEND);

					File file = new File(outpath + File.separator
							+ "facebook.png");
					intent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "user@mail.example" });
					intent.putExtra(Intent.EXTRA_TEXT,
							"send picture to email");
					intent.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(file));
					intent.setType("image/png");
					Intent mailer = Intent.createChooser(intent,
							"send to mail");
					startActivity(mailer);
				}
			}
		});

		// replaces the mail listener set above with the same behaviour
		mailBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dataRepo.playTone("short_tick");
				if (savaEatPic() != -1) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					File file = new File(outpath + File.separator
							+ "facebook.png");
					intent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "user@mail.example" });
					intent.putExtra(Intent.EXTRA_TEXT,
							"send picture to email");
					intent.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(file));
					intent.setType("image/png");
					Intent mailer = Intent.createChooser(intent,
							"send to mail");
					startActivity(mailer);
				}
			}
		});

		// save the image to the freezer
		fridgeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("freezer");
				// When the view reports it holds garbage, the press only plays the sound.
				if (handlerView.isGarbage()) {

				} else {
					// The same memory threshold as the back button guards the save, since
					// compressing the bitmap needs extra memory.
					if (userHasDeleted == false) {

						// Check the Memory Capacity
						float nativeHeapSize = android.os.Debug
								.getNativeHeapAllocatedSize() / 100000;
						float maxCap = Runtime.getRuntime().maxMemory() / 130000;

						Log.v("moto", " HeapSize " + nativeHeapSize);
						Log.e("moto", "Max Memory " + maxCap);

						if (nativeHeapSize >= (maxCap * 0.90)) {
							Toast.makeText(FoodHandler.this,
									"Sorry Out of Memory", Toast.LENGTH_SHORT)
									.show();
						} else {
							// The PNG is written first; its record is stored and the toast shown
							// only when a file name came back.
							String savedFilename = saveBitmapToPng();
							if (savedFilename != null) {
								savePngInformation(savedFilename);
								postToast("Sundae Saved to Freezer");
							}
						}
					} else {
						Toast.makeText(FoodHandler.this,
								"Sorry nothing to Save!", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		});
	}

	// Catch the hardware keyboard open and close state
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Runs only when the activity handles the keyboard change itself instead of being
		// recreated.
		handleKeyboardChange(newConfig.hardKeyboardHidden);
	}

	// Check Low Memory
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Log.e("moto", "its Low !!");
	}

	// Catch the hardware keyboard open and close state
	private void handleKeyboardChange(int hardKeyboardHidden) {

		// HARDKEYBOARDHIDDEN_UNDEFINED leaves KeyboardIsOpen unchanged.
		switch (hardKeyboardHidden) {
		case Configuration.HARDKEYBOARDHIDDEN_NO: // open
			Toast.makeText(getBaseContext(), "Your Keyboard is open! ",
					Toast.LENGTH_LONG).show();
			Log.i("test", "Your Keyboard is open! ");
			KeyboardIsOpen = true;
			break;
		case Configuration.HARDKEYBOARDHIDDEN_YES: // close
			Log.i("test", "Your Keyboard is closed " + KeyboardIsOpen);

			KeyboardIsOpen = false;
			break;

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// need to store picture group
		DataRepository dataRepo = (DataRepository) this.getApplicationContext();
		ArrayList<Picture> allPic = dataRepo.getPictureGroup();
		// Null slots are copied as null so each StorePicture keeps the same index as its Picture;
		// an empty group stores an empty list.
		ArrayList<StorePicture> tempPic = new ArrayList<StorePicture>();
		if (allPic.size() > 0) {
			for (int i = 0; i < allPic.size(); i++) {
				StorePicture temp = new StorePicture();
				if (allPic.get(i) != null) {
					temp.setCanEat(allPic.get(i).isCanEat());
					temp.setRid(allPic.get(i).getRid());
					temp.setCoordX(allPic.get(i).getCoordX());
					temp.setCoordY(allPic.get(i).getCoordY());
					tempPic.add(temp);
				} else {
					tempPic.add(null);
				}
			}
		}
		// store this group in the saved state
		outState.putSerializable("test", tempPic);

		// Reload the Premium Status
		SharedPreferences adInfo = this.getSharedPreferences("removeads",
				MODE_PRIVATE);
		// Re-reads the premium flag so the field matches the preference at the time the state is
		// saved.
		hasPremium = adInfo.getBoolean("removeads", false);
		// onCreate reads this value back and sets recover, which leads to recoverDraw.
		outState.putInt("canvasHeight", canvasHeight);
	}

	private void resumeSound() {
		// Sounds are reloaded only when the sound map is empty, so a recreation with sounds still
		// loaded does not load them twice.
		if (dataRepo.getSoundPoolMap().size() == 0) {
			dataRepo.resumeSound();
		}
	}

	/**
	 * Stores the record in a preferences file named after the PNG, with every key prefixed by that
	 * name; for "pic2.png" the dish key is "pic2.pngdishId". The picture group must have at least
	 * two entries, and three when entry 0 is not null, or get throws IndexOutOfBoundsException.
	 */
	protected void savePngInformation(String savedFilename) {
		// after saving bitmap, saving information for this bitmap
		SharedPreferences settings = getSharedPreferences(savedFilename,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Entry 0 is the dish; when it is null only dishId = -1 and wallId are written, with no
		// backdishId or canEat keys.
		if (dataRepo.getPictureGroup().get(0) == null) {
			editor.putInt(savedFilename + "dishId", -1);
		} else {
			editor.putInt(savedFilename + "dishId",
					dataRepo.getPictureGroup().get(0).getRid());
			// Entry 2 is read only when a dish exists.
			if (dataRepo.getPictureGroup().get(2) == null) {
				editor.putInt(savedFilename + "backdishId", -1);
			} else {
				editor.putInt(savedFilename + "backdishId",
						dataRepo.getPictureGroup().get(2).getRid());
			}
			if (dataRepo.getPictureGroup().get(0).isCanEat()) {
				editor.putBoolean(savedFilename + "canEat", true);
			} else {
				editor.putBoolean(savedFilename + "canEat", false);
			}
		}
		// Entry 1 supplies the wall, written whether or not a dish exists.
		if (dataRepo.getPictureGroup().get(1) == null) {
			editor.putInt(savedFilename + "wallId", -1);
		} else {
			editor.putInt(savedFilename + "wallId",
					dataRepo.getPictureGroup().get(1).getRid());
		}
		if (editor != null) {
			editor.commit();
		}
	}

	/**
	 * Writes the current dish into the app's files directory as picN.png and returns that name, or
	 * null when nothing was written.
	 */
	protected String saveBitmapToPng() {
		storeBitmap = handlerView.getStoreBitmap();
		if (storeBitmap != null) {
			// The file name comes from the shared counter in DataRepository, so the numbering
			// continues across screens.
			File pic = getFileStreamPath("pic" + dataRepo.stroePicId
					+ ".png");
			// Skips every id whose file already exists, so earlier freezer saves are never
			// overwritten. Checks look in the files folder that openFileOutput writes to.
			while (pic.exists()) {
				dataRepo.stroePicId++;
				pic = getFileStreamPath("pic" + dataRepo.stroePicId
						+ ".png");
			}

			FileOutputStream os = null;
			try {
				// Private to this app: no other app may read or change the freezer pictures.
				os = openFileOutput("pic" + dataRepo.stroePicId + ".png",
						MODE_PRIVATE);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			}

			// PNG is lossless, so the quality value has no effect. On failure the stream is closed,
			// null is returned and the counter is left alone.
			boolean written = storeBitmap.compress(Bitmap.CompressFormat.PNG, 20, os);
			try {
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (!written)
				return null;

			// Example: with pic0.png and pic1.png present and the counter at 0, the loop stops at
			// 2, pic2.png is written, the counter becomes 3 and "pic2.png" is returned.
			dataRepo.stroePicId++;
		} else {
			return null;
		}
		return "pic" + (dataRepo.stroePicId - 1) + ".png";

	}

	/**
	 * Builds a composite the size of the view's stored bitmap: the scaled wall as background, the
	 * frame resource stretched over the whole canvas, then the sundae shrunk and centred inside.
	 * The result goes to outpath/facebook.png; it returns 0 on success and -1 after the alert when
	 * no bitmap exists or on an IOException. The alert's OK handler is empty because a dialog
	 * button dismisses the dialog by itself.
	 */
	private int savaEatPic() {
		try {
			storeBitmap = handlerView.getStoreBitmap();
			if (storeBitmap == null) {
				new AlertDialog.Builder(this)
						.setMessage("picture not exist")
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface,
											int which) {

									}
								}).show();
				return -1;
			}
			// ARGB_8888 keeps the frame's transparency when layers are drawn over each other.
			Bitmap newb = Bitmap.createBitmap(storeBitmap.getWidth(),
					storeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas tempCanvas = new Canvas(newb);

			int backgroundID = this.handlerView.getBackgroundID();
			Resources res = getResources();
			frameHeight = tempCanvas.getHeight();
			frameWidth = tempCanvas.getWidth();

			// The frame is scaled to the full canvas and drawn after the background, so it covers
			// the wall but sits under the sundae.
			Bitmap watermark = BitmapFactory.decodeResource(res, R.drawable.frame);
			Bitmap scaledFrame = Bitmap.createScaledBitmap(watermark, frameWidth,
					this.frameHeight, true);

			if (backgroundID == -1) {
				backgroundID = R.drawable.pink_wall;
			}

			if (backgroundID != -1) {
				BitmapFactory.Options opt = new BitmapFactory.Options();
				// The wall is opaque, so RGB_565 halves its memory compared with ARGB_8888.
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				opt.inPurgeable = true;
				opt.inInputShareable = true;
				InputStream is = getResources().openRawResource(backgroundID);
				this.backgroundBitmap = BitmapFactory.decodeStream(is, null,
						opt);
				is.close();

				int contentTop = getWindow().findViewById(
						android.R.id.content).getTop();
				int contentButtom = getWindow().findViewById(
						android.R.id.content).getBottom();

				Matrix matrix = new Matrix();

				// X matches the stored bitmap's width, while Y matches the content view's height,
				// not the bitmap's. Example: a 320×480 wall, a 480-wide bitmap and a 800-pixel
				// content area give scales of 1.5 and about 1.67.
				float scaleX = (((float) storeBitmap.getWidth()) / backgroundBitmap
						.getWidth());
				float scaleY = (((float) (contentButtom - contentTop)) / backgroundBitmap
						.getHeight());
				matrix.postScale(scaleX, scaleY);
				matrixScale = matrix;

				frameBmp = Bitmap.createBitmap(backgroundBitmap, 0, 0,
						backgroundBitmap.getWidth(),
						backgroundBitmap.getHeight(), matrix, true);

				// Background
				tempCanvas.drawBitmap(frameBmp, 0, 0, null);

			}

			int softFrameMeasure = 0;
			DisplayMetrics screens = this.getResources().getDisplayMetrics();
			// scaledDensity includes the user's font scale, so exact matches hold only at the
			// default font size; any other value, including an enlarged font, uses 30.
			if (screens.scaledDensity == 0.75) {
				// Low
				softFrameMeasure = 10;
			} else if (screens.scaledDensity == 1) {
				// Medium
				softFrameMeasure = 20;
			} else if (screens.scaledDensity == 1.5) {
				// High
				softFrameMeasure = 25;
			} else if (screens.scaledDensity == 2) {
				// Double High
				softFrameMeasure = 35;
			} else {
				// Any density not matched exactly above falls here.
				softFrameMeasure = 30;
			}

			// The sundae is shrunk by 60 pixels in each direction so the frame border shows around
			// it; a stored bitmap 60 pixels or smaller in either dimension makes
			// createScaledBitmap throw IllegalArgumentException, which the IOException handler
			// does not catch.
			Bitmap dstbmp = Bitmap.createScaledBitmap(storeBitmap,
					storeBitmap.getWidth() - 60, storeBitmap.getHeight() - 60, true);

			tempCanvas.drawBitmap(scaledFrame, 0f, 0f, null);

			// Centred, then raised by the density offset. Example: a 480×600 canvas at density 1.5
			// gives a 420×540 sundae drawn at x = 240 − 210 = 30, y = 300 − 270 − 25 = 5.
			tempCanvas.drawBitmap(dstbmp,
					tempCanvas.getWidth() / 2 - dstbmp.getWidth() / 2,
					tempCanvas.getHeight() / 2 - dstbmp.getHeight() / 2
							- softFrameMeasure, null);
			tempCanvas.save(Canvas.ALL_SAVE_FLAG);
			tempCanvas.restore();

			File file = new File(outpath);
			if (!file.exists())
				file.mkdir();

			// Each share overwrites the same facebook.png, so only the latest composite is
			// attached.
			FileOutputStream os = new FileOutputStream(outpath + File.separator
					+ "facebook.png");
			try {
				newb.compress(Bitmap.CompressFormat.PNG, 80, os);
				os.flush();
			} finally {
				os.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
		// -1 is returned when there is no stored bitmap or the file could not be written.
		return 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Writes the composite, reads the whole file into a byte array stored under "picture" in a
	 * local Bundle, and shows a centred toast; any exception is only logged.
	 */
	public void uploadPic() {
		dataRepo.playTone("button_press");
		
		Bundle params = new Bundle();

		if (savaEatPic() == -1) {

		} else {
			try {
				FileInputStream is = new FileInputStream(new File(outpath
						+ File.separator + "facebook.png"));

				// For a file stream available() reports the bytes left, so one read fills the
				// array with the whole file.
				byte[] imgData = new byte[is.available()];
				is.read(imgData);
				is.close();

				params.putByteArray("picture", imgData);
				Context context = getApplicationContext();
				CharSequence text = "Sent Your Photo";
				int duration = 1000;
				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
				toast.setGravity(Gravity.CENTER, 0, 0);
			} catch (Exception e) {
				Log.d("Facebook Exception", e.getMessage());
			}
		}

	}

	/**
	 * Inflates the custom toast layout, puts the app icon and the given text into it and shows it
	 * centred vertically for the short duration.
	 */
	public void postToast(String st) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.customtoast,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		ImageView image = (ImageView) layout.findViewById(R.id.ofimage);
		image.setImageResource(R.drawable.icon);
		TextView text = (TextView) layout.findViewById(R.id.oftextpop);
		text.setText(st);

		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys adjust the music stream with the system volume UI shown, and the press is
		// consumed.
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			return true;

		// Uses the same keyboard and memory checks as the back button, but finishes without
		// calling garbageHandle itself; onDestroy calls it.
		case KeyEvent.KEYCODE_BACK:
			dataRepo.playTone("button_press");
			// Check the Memory Capacity
			if (!KeyboardIsOpen) {
				float nativeHeapSize = android.os.Debug
						.getNativeHeapAllocatedSize() / 100000;
				float maxCap = Runtime.getRuntime().maxMemory() / 130000;

				Log.v("moto", " HeapSize " + nativeHeapSize);
				Log.e("moto", "Max Memory " + maxCap);

				if (nativeHeapSize >= (maxCap * 0.90)) {
					Toast.makeText(FoodHandler.this, "Sorry Out of Memory",
							Toast.LENGTH_SHORT).show();
				} else {
					this.finish();
				}
			}
			// Back is always consumed, even when the screen stays open, so the default back
			// handling never runs.
			return true;

		}
		// Other keys are reported as unhandled.
		return false;

	}

	@Override
	public void onResume() {
		super.onResume();

		// Only positive IDs count; the -1 set by the trash button shows the pink wall.
		if (FoodMaker.backgroundID > 0) {
			handlerView.setBackgroundResource(FoodMaker.backgroundID);
		} else {
			handlerView.setBackgroundResource(R.drawable.pink_wall);
		}

	}

	@Override
	public void onStart() {
		super.onStart();

		Log.i("moto", "onStart");
		// A sawAd value of 100 marks premium for this start, and the reset to 0 means the next
		// onStart reads false unless FoodMaker sets it again.
		if (FoodMaker.sawAd == 100) {
			hasPremium = true;
		} else {
			hasPremium = false;
		}
		FoodMaker.sawAd = 0;
		// Re-enables freezer saving each time the screen becomes visible.
		userHasDeleted = false;

		Log.i("moto", "hasPremium " + hasPremium);
		if (FoodMaker.backgroundID > 0) {
			handlerView.setBackgroundResource(FoodMaker.backgroundID);
		} else {
			handlerView.setBackgroundResource(R.drawable.pink_wall);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The view's content is cleared first, then the bitmaps this activity holds are recycled
		// to free their pixel memory; a recycled bitmap must not be drawn again.
		handlerView.garbageHandle();
		handlerView.invalidate();
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
		if (frameBmp != null) {
			frameBmp.recycle();
			frameBmp = null;
		}
		if (storeBitmap != null) {
			storeBitmap.recycle();
			storeBitmap = null;
		}
		if (dataRepo != null) {
			dataRepo = null;
		}
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only a request; the VM may ignore it.
		System.gc();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Configures the shared ChartBoost instance with this activity as context and the ID and
	 * signature kept in DataRepository, then requests an interstitial for the "Finished" location.
	 */
	public void showChartBoost() {

		ChartBoost cb = ChartBoost.getSharedChartBoost();
		cb.setContext(this);

		cb.setAppId(DataRepository.chartBoostID);
		cb.setAppSignature(DataRepository.chartBoostSign);

		cb.loadInterstitial("Finished");
	}
}
