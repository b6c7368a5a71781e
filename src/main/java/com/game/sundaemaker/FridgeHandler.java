/*
 * Lists the private files whose names match pic<digits>.png as square thumbnails, shows the tapped
 * one in the eat view, and deletes the picked one on the trash button. onCreate takes the shared
 * DataRepository from the application context and the canvasHeight extra, then builds one
 * thumbnail per matching file. selectedFile is the state the listeners share: a thumbnail tap sets
 * it, and trash uses it to delete the picture, clear its preferences and remove the thumbnail
 * found by tag, then resets it to null.
 */
package com.game.sundaemaker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.game.sundaemaker.data.DataRepository;
import com.game.sundaemaker.ui.EatFridgeView;
import com.sunstorm.android.sundae01.R;

import java.util.Arrays;

/**
 * The freezer: lists the sundaes FoodHandler saved (picN.png in the app's files, each with a
 * preferences file of the same name), shows the picked one to be eaten, and throws it away on
 * the trash button.
 */
public class FridgeHandler extends Activity
{
	private EatFridgeView fridgeView;
	private LinearLayout fridgeList;
	private DataRepository dataRepo;
	private int canvasHeight;
	private String selectedFile;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fridge);
		dataRepo = (DataRepository) getApplicationContext();
		// Stays -1 when the starting Intent has no canvasHeight extra; it is passed to
		// fridgeView.initial unchanged.
		canvasHeight = getIntent().getIntExtra("canvasHeight", -1);
		fridgeView = (EatFridgeView) findViewById(R.id.fridgeView);
		fridgeList = (LinearLayout) findViewById(R.id.fridgeList);

		String[] files = fileList();
		// The sort compares strings, so pic10.png is listed before pic2.png.
		Arrays.sort(files);
		for (String name : files)
		{
			// matches needs the whole name to fit, so pic3.png is listed but pic.png or
			// facebook.png is not.
			if (name.matches("pic\\d+\\.png"))
			{
				addSundae(name);
			}
		}

		((ImageButton) findViewById(R.id.fridgeBack)).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dataRepo.playTone("button_press");
				finish();
			}
		});
		((ImageButton) findViewById(R.id.fridgeTrash)).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// With nothing picked trash does nothing, and because selectedFile is reset below,
				// a second press does nothing either.
				if (selectedFile != null)
				{
					dataRepo.playTone("throw_in_trash");
					fridgeView.garbageHandle();
					fridgeView.invalidate();
					deleteFile(selectedFile);
					getSharedPreferences(selectedFile, MODE_PRIVATE).edit().clear().commit();
					// The thumbnail is found because addSundae tagged it with this same file name.
					fridgeList.removeView(fridgeList.findViewWithTag(selectedFile));
					selectedFile = null;
				}
			}
		});
	}

	private void addSundae(final String name)
	{
		// The quarter of the display width is used for both sides, e.g. a 480-pixel-wide display
		// gives 120 x 120 thumbnails.
		int side = getWindowManager().getDefaultDisplay().getWidth() / 4;
		ImageView thumb = new ImageView(this);
		thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		thumb.setImageBitmap(BitmapFactory.decodeFile(getFileStreamPath(name).getPath()));
		thumb.setTag(name);
		thumb.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dataRepo.playTone("select_item");
				selectedFile = name;
				// The view is set up again on every tap, so picking another thumbnail replaces the
				// shown sundae.
				fridgeView.initial(name, canvasHeight, getWindowManager().getDefaultDisplay().getWidth());
				fridgeView.invalidate();
			}
		});
		fridgeList.addView(thumb, new LinearLayout.LayoutParams(side, side));
	}
}
