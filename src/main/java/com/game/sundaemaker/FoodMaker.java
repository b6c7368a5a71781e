/*
 * Lets the user build a picture on a DrawPicture canvas by picking items from eight categories of
 * image palettes, then hands off to FoodHandler. onCreate builds two pages of category buttons in
 * a ViewFlipper. Tapping a category fills the scrolling selector through makeTable, which asks
 * createImageView for one thumbnail cell per item, and tapping a thumbnail adds the matching
 * drawable to that category's canvas layer. The open category lives in chooseName and the last
 * layer item in mirror and mirrorName, so the mirror button can add that item again. The static
 * fields sawAd, backgroundID and userHasDeleted carry ad, background and reset state across
 * instances of this screen.
 */
package com.game.sundaemaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Debug;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.chartboost.sdk.ChartBoost;
import com.game.sundaemaker.data.DataRepository;
import com.game.sundaemaker.ui.DrawPicture;
import com.game.sundaemaker.ui.Picture;
import com.game.sundaemaker.ui.StorePicture;
import com.sunstorm.android.sundae01.R;

import java.util.ArrayList;

public class FoodMaker extends Activity
{
	/**
	 * Holds two pages of category buttons: the first four categories on page one and the other
	 * four on page two. isFlipperOnGroupOne tracks which page is showing.
	 */
	private ViewFlipper flipper;
	
	/**
	 * When true, onResume opens the dish palette once. It is false after a state restore, so a
	 * rebuilt screen does not reopen it.
	 */
	private boolean first = true;
	/**
	 * Shared across instances. 0 means the interstitial has not been shown, 1 that it has, and 100
	 * that the "removeads" preference is set, so the next button's check for 0 never fires.
	 */
	public static int sawAd=0;
	
	private ImageButton nextButton;
	private ImageButton backButton;
	private ImageButton resetButton;
	private ImageButton mirrorButton;
	private ImageButton redoButton;
	private ImageButton skipButton;
	/**
	 * Static flag; onStart or onResume clears it and wipes the canvas back to the plain wall.
	 */
	public static boolean userHasDeleted=false;
	
	private RelativeLayout relativeLayout;
	private ScrollView materialSelector;
	private DrawPicture canvas;
	/**
	 * Comes from the launching intent, with a default of -1. It picks the category button height
	 * in onCreate and is passed on to FoodHandler.
	 */
	private int canvasHeight;
	/**
	 * Name of the category whose palette is open. Item clicks compare it with the enum names, so
	 * it must match one of them.
	 */
	private String chooseName;
	private AudioManager audio;
	private boolean isFlipperOnGroupOne=true;
	
	/**
	 * Resource id of the last layer item picked, or 0 when there is none; the mirror button adds
	 * nothing while it is 0.
	 */
	private int mirror=0;
	private String mirrorName;
	/**
	 * Static resource id of the chosen wall. Reset sets it to 0, and onResume applies it only when
	 * it is above 0; otherwise it shows pink_wall.
	 */
	public static int backgroundID;
	
	private boolean hasPremium=false;
	private boolean sawIt;
	private boolean sawItS;
	/**
	 * Local copies of the seven picture groups in dataRepo, filled by getPictureGroup.
	 */
	private ArrayList<Picture> allPic = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack1 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack3 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack6 = new ArrayList<Picture>();
	private ProgressDialog dialog;
	private int postAchievements;
	private DataRepository dataRepo;
	int label = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
        // The layout is inflated with the application context and set as content again, replacing
        // the view tree from the line above; the findViewById calls below see this second tree.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.main, null);
        setContentView(view);

		SharedPreferences settings = getSharedPreferences("removeads", 0);
		
		// The premium flag is a boolean of the same name in the "removeads" preferences file,
		// false when absent. It unlocks the locked palette items and suppresses the ad.
		hasPremium=settings.getBoolean("removeads", false);
		
		Log.i("moto", "hasPremium "+hasPremium);
		
		if(hasPremium)	sawAd=100; //no ad show
		
		relativeLayout = (RelativeLayout) findViewById(R.id.main);
		
		// The application object must be a DataRepository, or this cast throws; it supplies the
		// sounds and the picture groups.
		this.dataRepo =(DataRepository) getApplicationContext();
		
		this.nextButton = (ImageButton) findViewById(R.id.button5);
		this.backButton = (ImageButton) findViewById(R.id.button1);
		this.resetButton = (ImageButton) findViewById(R.id.button2);
		this.mirrorButton = (ImageButton) findViewById(R.id.button3);
		this.redoButton = (ImageButton) findViewById(R.id.button4);
		
		this.flipper=(ViewFlipper) findViewById(R.id.flipper);
		this.canvas=(DrawPicture) findViewById(R.id.canvas);
		this.materialSelector=(ScrollView) findViewById(R.id.materialSelector);
		this.materialSelector.setScrollbarFadingEnabled(true);
		this.materialSelector.setFillViewport(true);


		this.backButton.setVisibility(View.VISIBLE);
		this.nextButton.setVisibility(View.VISIBLE);
		this.resetButton.setVisibility(View.VISIBLE);
		this.mirrorButton.setVisibility(View.VISIBLE);
		this.redoButton.setVisibility(View.VISIBLE);
		this.materialSelector.setVisibility(View.VISIBLE);
		this.canvas.setVisibility(View.VISIBLE);
		this.flipper.setVisibility(View.VISIBLE);
		
		this.canvas.setBackgroundResource(R.drawable.pink_wall);

		this.audio=(AudioManager)getSystemService(Context.AUDIO_SERVICE);

		if(savedInstanceState != null)
		{
			// On restore, canvasHeight comes from the value saved in the bundle.
			canvasHeight = savedInstanceState.getInt("canvasHeight");
			
			// backgroundID is static, so it still holds the last wall picked in this process.
			// getPictureGroup then reloads the layer lists from dataRepo.
			if(backgroundID != -1)	canvas.setBackgroundResource(backgroundID);
			getPictureGroup();
			canvas.invalidate();
			this.isFlipperOnGroupOne=savedInstanceState.getBoolean("isFlipperOnGroupOne", true);
			this.mirror=savedInstanceState.getInt("mirror");
			this.mirrorName=savedInstanceState.getString("mirrorName");

			if(mirror!=0)
			{
				mirrorButton.setScaleType(ImageView.ScaleType.MATRIX);
				mirrorButton.setImageResource(mirror);
			}
			
			first=false;
			resumeSound();
		}
		else
		{
			this.canvasHeight=getIntent().getIntExtra("canvasHeight", -1);
			first=true;
		}
	    
		// The selector starts hidden and empty; on a fresh start, onResume opens the dish palette.
		this.materialSelector.setVisibility(View.INVISIBLE);
		this.materialSelector.removeAllViews();
		// Shared by all eight category buttons. Tapping the category whose palette is already
		// showing closes it; any other tap clears the selector and builds that category's palette.
		OnClickListener tListener= new OnClickListener()
		{
			public void onClick(View v)
			{
				dataRepo.playTone("select_category");
				if(v.getTag().toString().equals(chooseName) && materialSelector.getVisibility()==View.VISIBLE)
				{
					materialSelector.setVisibility(View.INVISIBLE);
					materialSelector.removeAllViews();
				}
				else
				{
					materialSelector.setVisibility(View.VISIBLE);
					materialSelector.removeAllViews();
					chooseName=v.getTag().toString();
					makeTable(v.getTag());
				}
			}
		};
		LinearLayout group0 = new LinearLayout(this);
		LinearLayout group1 = new LinearLayout(this);
		
		Log.i("Test","canvasHeight? "+canvasHeight);
		LayoutParams llParams = null;
		// Button height depends on canvasHeight: above 1005 uses 120 pixels, exactly 1004 uses 90,
		// and any other value, such as the default -1, wraps the content.
		if(canvasHeight > 1005)
		{
			llParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 120, 1.0f);
		}
		else if(canvasHeight == 1004)
		{
			llParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 90, 1.0f);
		}
		else
		{
			llParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
		}

		material[] mat=material.values();
		for(int i=0;i<mat.length;i++)
		{
			ImageButton btn=new ImageButton(this);
			// Each button's background is looked up by name, as the enum name followed by
			// "button". The tag is the enum constant itself, which makeTable casts back.
			int tableRid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/"+mat[i].toString()+"button", null, null);
			btn.setBackgroundResource(tableRid);
			btn.setTag(mat[i]);
			btn.setOnClickListener(tListener);
			
			// Indices 0 to 3 are dish, icecream, skrups and toppings on page one; goodies,
			// grossout, extras and wall go on page two.
			if(i<=3)
			{
				group0.addView(btn, llParams);
			}
			else
			{
				group1.addView(btn, llParams);
			}
		}
		
		this.flipper.addView(group0);
		this.flipper.addView(group1);
		this.flipper.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));
		this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right));
		// After a restore that left the second page showing, this flips forward once so the
		// flipper matches the flag.
		if(!this.isFlipperOnGroupOne)
		{
			this.flipper.showNext();
		}
		
		this.nextButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				dataRepo.playTone("button_press");
				// On page one, next only flips to page two, showing the interstitial the first
				// time sawAd is 0. On page two it saves the picture group, opens FoodHandler and
				// finishes this screen.
				if(isFlipperOnGroupOne)
				{
					flipper.showNext();
					isFlipperOnGroupOne=false;
					if(sawAd==0)
					{
						showChartBoost();
						sawAd = 1;
					}
				}
				else
				{
					canvas.savePictureGroup();
					Intent intent = new Intent(FoodMaker.this,FoodHandler.class);

					intent.putExtra("canvasHeight",canvasHeight);
					intent.putExtra("from","maker");
					startActivity(intent);
					finish();
				}
			}
		});
		this.mirrorButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				dataRepo.playTone("short_tick");
				// mirrorName is the layer the mirror item was picked for
				if(mirror!=0 && !DrawPicture.stopAddIs && mirrorName!=null)
				{
									
					if(mirrorName.equals("icecream"))
					{
					    canvas.addPictureBack1(mirror);
					    canvas.invalidate();
					}
					else if (mirrorName.equals("skrups"))
					{
					    canvas.addPictureBack2(mirror);
					    canvas.invalidate();

					}
					else if(mirrorName.equals("toppings"))
					{
					    canvas.addPictureBack3(mirror);
					    canvas.invalidate();
					}
					else if(mirrorName.equals("goodies"))
					{
					    canvas.addPictureBack4(mirror);
					    canvas.invalidate();

					}
					else if(mirrorName.equals("grossout"))
					{
					    canvas.addPictureBack5(mirror);
					    canvas.invalidate();
					}
					else if(mirrorName.equals("extras"))
					{
					    canvas.addPictureBack6(mirror);
					    canvas.invalidate();
					}
				}
			}
		});
		this.resetButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				dataRepo.playTone("delete");
				canvas.resetPictureQuene();
				// Zero makes onResume fall back to pink_wall rather than show an old wall.
				backgroundID=0;
				canvas.setBackgroundResource(R.drawable.pink_wall);
				canvas.invalidate();
			}
		});
		this.backButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				dataRepo.playTone("button_press");
				// Back mirrors next: on page one it returns to GameStartActivity, clearing the
				// activities above it; on page two it flips back a page.
				if(isFlipperOnGroupOne)
				{

						Intent i=new Intent(FoodMaker.this,GameStartActivity.class);
				 		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			            startActivity(i);  
						finish();
				}
				else
				{
					flipper.showPrevious();
					isFlipperOnGroupOne=true;
				}
			}
		});
		this.redoButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				dataRepo.playTone("undo");
				canvas.redoHandle();
			
				canvas.invalidate();
			}
		});
	}

	@Override
	protected void onResume()
	{

		super.onResume();
		// material.values()[0] is dish, which matches the chooseName set here, so the first
		// palette shown is dishes.
		if (this.first)
		{
			this.materialSelector.setVisibility(View.VISIBLE);
			this.materialSelector.removeAllViews();
			this.chooseName = "dish";
			makeTable(material.values()[0]);
			this.first = false;
		}
		
		// onStart runs first and clears this flag, so this branch only fires when the flag was set
		// afterwards, as on a resume from pause without a stop.
		if (this.userHasDeleted)
		{
			this.userHasDeleted = false;
			this.canvas.setBackgroundResource(R.drawable.pink_wall);
			this.canvas.resetPictureQuene();
			System.gc();
		} 
		else if (this.backgroundID > 0)
		{
			this.canvas.setBackgroundResource(this.backgroundID);
		}
		else
		{
			this.canvas.setBackgroundResource(R.drawable.pink_wall);
		}
	}

	// here's an override for the method in which you save our state
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		DataRepository dataRepo=(DataRepository) getApplicationContext();
		// Copies only the first picture group from dataRepo into StorePicture entries holding
		// canEat, rid and the coordinates.
		ArrayList<Picture> allPic=dataRepo.getPictureGroup();

		ArrayList<StorePicture> tempPic=new ArrayList<StorePicture>();
		
		for(int i=0;i<allPic.size();i++)
		{	
			StorePicture temp=new StorePicture();
			if(allPic.get(i)!=null)
			{			
				temp.setCanEat(allPic.get(i).isCanEat());
				temp.setRid(allPic.get(i).getRid());
				temp.setCoordX(allPic.get(i).getCoordX());
				temp.setCoordY(allPic.get(i).getCoordY());
				
				tempPic.add(temp);
			}
			else
			{
				tempPic.add(null);
			}
		}
		outState.putSerializable("foodMaker", tempPic);
		outState.putInt("mirror", this.mirror);
		outState.putString("mirrorName", this.mirrorName);
		outState.putBoolean("isFlipperOnGroupOne", this.isFlipperOnGroupOne);
		// onCreate reads canvasHeight, the mirror state and the flipper page back from the bundle
		// on restore.
		outState.putInt("canvasHeight", this.canvasHeight);
		
        // The preference is read again, so a change since onCreate is picked up and sawAd is set
        // to 100.
        SharedPreferences settings = getSharedPreferences("removeads", 0);
		
		hasPremium=settings.getBoolean("removeads", false);
		
		Log.i("moto", "hasPremium "+hasPremium);
		
		if(hasPremium)	sawAd=100; //no ad show
		resumeSound();
	}
	
	private void resumeSound()
	{
		// Asks dataRepo to reload sounds only when its sound pool map is empty.
		if(this.dataRepo.getSoundPoolMap().size() == 0)
		{
		this.dataRepo.resumeSound();
		}
	}
	
	/**
	 * Builds the palette grid for one category, four items per row, and places it in
	 * materialSelector. The tag must be a material constant or the cast fails.
	 */
	public void makeTable(Object tag)
	{
		int total=getMaterialNum((material)tag);
		TableLayout tableLayout=new TableLayout(this);
		int row;

		// The row count rounds up: 10 items give 10/4 = 2 with remainder 2, so 3 rows.
		if(total%4==0)	row=total/4;
		else 			row=(total/4)+1;
		
		for(int i=0;i<row;i++)
		{
			TableRow tableRow = new TableRow(this);
			
			// Rows have four columns except the last, which gets the remainder: with 10 items, row
			// 2 has 10 - 8 = 2 cells.
			int column=total-4*i>4?4:total-4*i;
			
			for(int j=0;j<column;j++)
			{
				View item=createImageView((material) tag,i,j);
				// createImageView tags each cell with a Boolean premium flag. For a non-premium
				// user, a premium item gets a blue_lock image stacked over its thumbnail in a
				// RelativeLayout; the lock is not clickable, so taps pass to the thumbnail beneath
				// and open the buy dialog.
				if(((Boolean)item.getTag()) && hasPremium==false)
				{
					//premium
					ImageView im = new ImageView(this);
					// Each cell is a square a quarter of the display width wide, so four cells
					// fill a row.
					im.setLayoutParams(new TableRow.LayoutParams(getWindowManager().getDefaultDisplay().getWidth()/4,getWindowManager().getDefaultDisplay().getWidth()/4));
					im.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					im.setClickable(false);
					im.setBackgroundResource(R.drawable.blue_lock);
					RelativeLayout ll = new RelativeLayout(this);
					ll.addView(item);
					ll.addView(im);
					tableRow.addView(ll);
				}
				else
				{
					//no premium
					tableRow.addView(item);
				}
			}
			tableLayout.addView(tableRow);
		}
		// A final row holds one transparent, quarter-width cell, which leaves blank space below
		// the last item.
		TableRow tableRow = new TableRow(this);
		ImageView im = new ImageView(this);
		im.setLayoutParams(new TableRow.LayoutParams(getWindowManager().getDefaultDisplay().getWidth()/4,getWindowManager().getDefaultDisplay().getWidth()/4));
		im.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		im.setBackgroundColor(Color.TRANSPARENT);
		tableRow.addView(im);
		tableLayout.addView(tableRow);
		Log.i("Foodmaker!", "emptyview set");
		materialSelector.addView(tableLayout);
	}
	
	/**
	 * Makes one palette cell. num = row*4 + col is the item index (row 2, column 1 gives 9), used
	 * both for resource names and for the ItemsList entry.
	 */
	private View createImageView(material tag, int row, int col)
	{
		int num=row*4+col;
		String name=tag.toString();
		
		ImageView image = new ImageView(this);
		image.setLayoutParams(new TableRow.LayoutParams(getWindowManager().getDefaultDisplay().getWidth()/4,getWindowManager().getDefaultDisplay().getWidth()/4));
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		image.setBackgroundResource(R.drawable.item_pane_un);
		
		int rid;
		boolean isPremium;
		
		// Thumbnails are found by name, for example "thm_icecream9"; toppings and goodies use
		// names without the thm_ prefix. The category's ItemsList array gives the premium flag,
		// and num stays below that array's length because makeTable sizes the grid from
		// getMaterialNum.
		switch (tag)
		{
			case dish:
				rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/thm_dish"+num, null, null);
				image.setImageResource(rid);
				isPremium = ItemsList.dishList[num].Premium;
				break;
			case icecream:
				rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/thm_icecream"+num, null, null);
				image.setImageResource(rid);
				isPremium = ItemsList.icecreamList[num].Premium;
				break;
			case skrups:
				rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/thm_skrups"+num, null, null);
				image.setImageResource(rid);
				isPremium = ItemsList.skrupsList[num].Premium;
				break;
			case toppings:
				rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/toppings"+num, null, null);
				image.setImageResource(rid);
				isPremium = ItemsList.toppingsList[num].Premium;
				break;
			case goodies:
				rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/goodies"+num, null, null);
				image.setImageResource(rid);
				isPremium = ItemsList.goodiesList[num].Premium;
				break;
			case grossout:
				rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/thm_grossout"+num, null, null);
				image.setImageResource(rid);
				isPremium = ItemsList.grossoutList[num].Premium;
				break;
			case extras:
				rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/thm_extras"+num, null, null);
				image.setImageResource(rid);
				isPremium = ItemsList.extrasList[num].Premium;
				break;
			case wall:
				rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/thm_wall"+num, null, null);
				image.setImageResource(rid);
				isPremium = ItemsList.wallList[num].Premium;
				break;
			default:
				rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/thm_dish"+num, null, null);
				image.setImageResource(rid);
				isPremium = ItemsList.dishList[num].Premium;
				break;
		}
		image.setImageResource(rid);
		// makeTable reads this Boolean tag to add the lock, and the click handler reads it to
		// refuse the item.
		image.setTag(isPremium);
		image.setOnClickListener(new OnClickListener()
		{
			
			public void onClick(View v)
			{

				dataRepo.playTone("select_item");
				
				// Any tap closes the palette first, whether or not the item is added.
				materialSelector.setVisibility(View.INVISIBLE);
				materialSelector.removeAllViews();
				int rid=-1;
				boolean isItemPremium = (Boolean) v.getTag();
				// Locked items open dialog 0, which onCreateDialog builds as the purchase prompt.
				if(isItemPremium && hasPremium==false)	showDialog(0);
				else
				{
				
						// stopAddIs is a static DrawPicture flag. While it is set, taps add
						// nothing and the mirror item stays unchanged.
						if(!DrawPicture.stopAddIs )
						{
							// Branches on chooseName, not on the tag, so chooseName must name the
							// category this palette was built for.
							if (chooseName.equals("dish"))
							{
								int frontRid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/front_"+name+num, null, null);
								int backRid=-1;
								// Dishes get a back image only for indices other than 0, 3, 5, 6
								// and 8; for those indices backRid stays -1. The canvas bounds are
								// passed to position the dish.
								if (num!=0&&num!=3&&num!=5&&num!=6&&num!=8)	backRid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/back_"+name+num, null, null);
									
								canvas.addDish(frontRid,canvas.getBottom(),canvas.getLeft(),canvas.getRight(),backRid,num);
									
								canvas.invalidate();
							}
							else if(chooseName.equals("wall"))
							{
									// A wall is both recorded with the canvas and set as its
									// background. The static backgroundID keeps the choice for
									// onResume and for restores.
									rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/wall"+num, null, null);
									
									canvas.addBackground(rid);
									canvas.setBackgroundResource(rid);
									
									backgroundID=rid;
									
									canvas.invalidate();
							}
							else if(chooseName.equals("icecream"))
							{
									// Layer items are named by category plus index, for example
									// "icecream4". They go to layers 1 to 6 in the order icecream,
									// skrups, toppings, goodies, grossout, extras.
									rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/icecream"+num, null, null);
									
										
									    canvas.addPictureBack1(rid);
									    canvas.invalidate();
								
							}
							else if (chooseName.equals("skrups"))
							{
									rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/skrups"+num, null, null);
									
										
									    canvas.addPictureBack2(rid);
									    canvas.invalidate();

								
							}
							else if(chooseName.equals("toppings"))
							{
									rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/toppings"+num, null, null);
									
										
									    canvas.addPictureBack3(rid);
									    canvas.invalidate();
								
							}
							else if(chooseName.equals("goodies"))
							{
									rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/goodies"+num, null, null);
									
										
									    canvas.addPictureBack4(rid);
									    canvas.invalidate();

								
							}
							else if(chooseName.equals("grossout"))
							{
									rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/grossout"+num, null, null);
									
										
									    canvas.addPictureBack5(rid);
									    canvas.invalidate();
								
							}
							else if(chooseName.equals("extras"))
							{
									rid=getResources().getIdentifier("com.sunstorm.android.sundae01:drawable/extras"+num, null, null);
									
										
									    canvas.addPictureBack6(rid);
									    canvas.invalidate();
								
							}
					}
							// For those six categories the added item becomes the mirror item. Its
							// full image is decoded and scaled to 40 percent each way for the
							// mirror button, so a 200 by 300 bitmap becomes 80 by 120.
							if(!DrawPicture.stopAddIs && (chooseName.equals("icecream")||chooseName.equals("goodies")||chooseName.equals("skrups")||chooseName.equals("grossout")||chooseName.equals("extras")||chooseName.equals("toppings")))
							{
							
								mirror=rid;
								mirrorName=chooseName;
								mirrorButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
								Matrix matrix = new Matrix();
								matrix.postScale(.4f, .4f);
								
								Bitmap bmp=BitmapFactory.decodeResource(getResources(), rid);
								Bitmap newbm=Bitmap.createBitmap(bmp, 0, 0,  bmp.getWidth(), bmp.getHeight(), matrix, true);
							
								mirrorButton.setImageBitmap(newbm);
								
							}
						}
			}
		});
		
		return image;
	}
	/**
	 * Returns the item count per category from the ItemsList arrays; makeTable sizes its grid from
	 * it, which bounds the indices createImageView builds names from.
	 */
	private int getMaterialNum(material tag)
	{
		int total;

		switch (tag)
		{
			case dish:
				total=ItemsList.dishList.length;
				break;
			case icecream:
				total=ItemsList.icecreamList.length;
				break;
			case skrups:
				total=ItemsList.skrupsList.length;
				break;
			case toppings:
				total=ItemsList.toppingsList.length;
				break;
			case goodies:
				total=ItemsList.goodiesList.length;
				break;
			case grossout:
				total=ItemsList.grossoutList.length;
				break;
			case extras:
				total=ItemsList.extrasList.length;
				break;
			case wall:
				total=ItemsList.wallList.length;
				break;
			default:
				total=ItemsList.dishList.length;
				break;
		}
		return total;
	}
	// Volume keys adjust the music stream; back closes this screen
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back plays a tone and finishes without calling the superclass; any other key returns
		// false, as unhandled.
		boolean handled=true;
		   switch (keyCode)
		   {
		       case KeyEvent.KEYCODE_VOLUME_UP:
		    	   // FLAG_SHOW_UI asks the system to show its volume UI. Returning true consumes
		    	   // the key.
		    	   audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI); 
		           break;
		       case KeyEvent.KEYCODE_VOLUME_DOWN:
		    	   audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI); 
		           break;
		       case KeyEvent.KEYCODE_BACK:
		    	   this.dataRepo.playTone("button_press");
		           finish();
		           break;
		       default:
		    	   handled = false;
		   }
		return handled;
	}
	


	@Override
	public void onStart(){
		super.onStart();
		// postAchievements and GameStartActivity.state are set each time the screen starts.
		this.postAchievements=1;
    	GameStartActivity.state="moreGamesButton";
    	
    	
		// onStart precedes onResume, so after a stop this block clears the flag and wipes the
		// canvas before onResume checks it.
		if(userHasDeleted){
			userHasDeleted = false;
			canvas.setBackgroundResource(R.drawable.pink_wall);
			canvas.resetPictureQuene();
			System.gc();
		}
		
		
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		// Only requests a garbage collection, which the runtime may ignore.
		System.gc();		
	}

	@Override
	protected void onStop()
	{
		super.onStop();		
		System.gc();

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();	
		// Detaches the canvas from the root layout and drops this instance's DataRepository
		// reference.
		relativeLayout.removeView(canvas);
		if (this.dataRepo != null)
		{
			this.dataRepo = null;
		}
	}
	
	public void postToast(String st)
	{
		// Shows at most one toast per setting of sawIt: the flag is cleared after showing, so
		// later calls do nothing until something sets it again. The toast uses the customtoast
		// layout with the app icon and the message, centred vertically.
		if(sawIt)
		{
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.customtoast,(ViewGroup) findViewById(R.id.toast_layout_root));

			// set a message
			ImageView image = (ImageView) layout.findViewById(R.id.ofimage);
			image.setImageResource(R.drawable.icon);
			TextView text = (TextView) layout.findViewById(R.id.oftextpop);
			text.setText(st);

			//Usual things specific to Toasts
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();

			sawIt = false;
		}
	}

	@Override
	protected Dialog  onCreateDialog(int id) 
	{

		// Every dialog id gets the same purchase prompt; the question is the title and the
		// description is the message.
		return createDialog("You don't own this item.  Would you like to buy this?","Purchasing this feature will unlock all Sundae making items and turn off all the ads.");
	}
	
	private Dialog createDialog(String title,String message)
	{
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   // Not cancelable, so the back key does not close it and the user must press a button.
	   builder.setTitle(title).setMessage(message).setCancelable(false)
	   .setNegativeButton("NO", null)
	   .setPositiveButton("YES", new DialogInterface.OnClickListener()
	   {
		   public void onClick(DialogInterface dialog, int which) 
		   {
		   }
	   });
	   return builder.create();
	}
	
	public void getPictureGroup()
	{
		// Group numbers are offset by one: allPic comes from getPictureGroup, and allPicBack1
		// through allPicBack6 come from getPictureGroup2 through getPictureGroup7.
		allPic	=	dataRepo.getPictureGroup();
		allPicBack1=	dataRepo.getPictureGroup2();
		allPicBack2=	dataRepo.getPictureGroup3();
		allPicBack3=	dataRepo.getPictureGroup4();
		allPicBack4=	dataRepo.getPictureGroup5();
		allPicBack5=	dataRepo.getPictureGroup6();
		allPicBack6=	dataRepo.getPictureGroup7();		
	}


	public void showChartBoost(){
		//chartboost

		ChartBoost cb = ChartBoost.getSharedChartBoost();
		// Configures the shared ChartBoost instance with this activity and the app id and
		// signature kept in DataRepository, then loads an interstitial for the "Second Items"
		// location.
		cb.setContext(this);
		cb.setAppId(DataRepository.chartBoostID);
		cb.setAppSignature(DataRepository.chartBoostSign);
		cb.loadInterstitial("Second Items");
		
	}
	public void memoryCheck(){
		
		// Both quotients are long divisions, truncated before conversion to float; the results are
		// only logged.
		float  heapSize    = Debug.getNativeHeapAllocatedSize() / 100000L;
	    float  maxMemory   = Runtime.getRuntime().maxMemory() / 130000L;
	    Log.v("moto"," HeapSize "+heapSize);
	    Log.e("moto","Max Memory "+maxMemory);
	}
	
	/**
	 * Order matters: index 0 is the default palette and indices 0 to 3 go on the first flipper
	 * page. Each name also builds resource names and is compared with chooseName.
	 */
	private enum material
	{
		dish,
		icecream,
		skrups,
		toppings,
		goodies,
		grossout,
		extras,
		wall
	}
}
