/*
 * Flattens a sundae's layered pictures into one bitmap and lets the user bite it by tapping. Each
 * tap punches the shape of an eat mask out of the image. getPictureGroup pulls seven picture lists
 * from the application's DataRepository. firstDraw then composites them into storeBitmap and
 * tempBitmap, or recoverDraw reloads a saved composite from a file. onDraw reapplies the mask at
 * the latest touch point to tempBitmap, and the result replaces tempBitmap, so bites accumulate
 * while storeBitmap keeps the unbitten image. The dish bounds and whether the dish is edible
 * decide whether pixels inside the dish are cleared, refilled from the ice-cream layer, or kept.
 */
package com.game.sundaemaker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Debug;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.game.sundaemaker.data.DataRepository;
import com.sunstorm.android.sundae01.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ViewForFoodHandler extends View {
	
	/**
	 * Slot 0 is the dish, drawn last so it sits on top; slot 1 only supplies backgroundID and is
	 * never drawn; slots 2 onward are drawn first, in list order.
	 */
	private ArrayList<Picture> allPic = new ArrayList<Picture>();
	
	/**
	 * The six extra layer lists are drawn after allPic's layers, in order 1 to 6. In recoverDraw,
	 * each non-empty list's slot 0 and slot 2 override the dish and ice-cream bitmaps, so the last
	 * non-empty list wins.
	 */
	private ArrayList<Picture> allPicBack1 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack3 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack6 = new ArrayList<Picture>();
	
	/**
	 * X and y are stored alternately, so tap k sits at indices 2k and 2k+1. A pair is added for
	 * every touch event, including moves and ups, not just downs.
	 */
	private ArrayList<Integer> allClick = new ArrayList<Integer>();//record the each point of click.
	
	/**
	 * When true, the mask clears pixels anywhere. When false, the dish rectangle gets the special
	 * handling in onDraw. It stays true until firstDraw or recoverDraw reads the dish picture.
	 */
	private boolean dishEat = true;
	/**
	 * Set on the first ACTION_DOWN and never cleared here, so every later onDraw reapplies the
	 * mask at the latest clickX/clickY.
	 */
	private boolean click = false;
	
	
	/**
	 * Non-transparent pixels of this mask mark the area removed by one bite.
	 */
	private Bitmap eatBitmap;
	
	private int clickX,clickY;
	private boolean garbage = false;	//judge trash.
	
	//top,buttom,left,right for dish
	private float dishTop, dishButtom, dishLeft, dishRight;
	//The record of PNG
	private Bitmap storeBitmap = null, dishBitmap = null, tempBitmap = null, back_storeBitmap;
	
	/**
	 * Resource id taken from allPic slot 1, or -1 when that slot is null.
	 */
	private int backgroundID;
	
	/**
	 * Height of every composite bitmap. The width comes from the display metrics in firstDraw and
	 * from the canvas in onDraw.
	 */
	private int canvasHeight;
	
/**
 * Assigned only by the AttributeSet constructor; onTouchEvent uses it to play the eating sound.
 */
private  DataRepository dataRepo;

	public ViewForFoodHandler(Context context) {
		super(context);
	}
	/**
	 * The application context is cast to DataRepository, so the app's Application class must be
	 * that type or a ClassCastException is thrown here.
	 */
	public ViewForFoodHandler(Context context, AttributeSet attr){
		super(context, attr);
		dataRepo=(DataRepository) context.getApplicationContext();
	}
	
	/**
	 * Releases the bitmaps through resetAll, after which onDraw draws nothing until a composite is
	 * built again.
	 */
	public void garbageHandle(){
		resetAll();
	}
	
	/**
	 * Must run before firstDraw or recoverDraw, which read the lists loaded here.
	 */
	public void getPictureGroup(){
		DataRepository dataRepo =(DataRepository) getContext().getApplicationContext();
		allPic = dataRepo.getPictureGroup();
		allPicBack1 = dataRepo.getPictureGroup2();
		allPicBack2 = dataRepo.getPictureGroup3();
		allPicBack3 = dataRepo.getPictureGroup4();
		allPicBack4 = dataRepo.getPictureGroup5();
		allPicBack5 = dataRepo.getPictureGroup6();
		allPicBack6 = dataRepo.getPictureGroup7();
		
		
		// get(1) runs before any size check, so allPic must already have at least two slots when
		// this is called.
		if(allPic.get(1) == null){
			backgroundID = -1;
		}
		else{
			if(allPic.size() > 0){
				if(allPic.get(1) != null){
					backgroundID = allPic.get(1).getRid();
				}
				else{
					backgroundID = -1;
				}
			}
		}

	}

	/**
	 * Builds a full-width ARGB_8888 composite so that bitten pixels can later be made transparent.
	 */
	public void firstDraw(int canvasHeight) {
		
		//store all piture to one array according to 
		//the index which stands for the layer order.
		int width = getContext().getResources().getDisplayMetrics().widthPixels;
		this.canvasHeight = canvasHeight;
		
		Bitmap newb = Bitmap.createBitmap(width, canvasHeight, Config.ARGB_8888); 
		Canvas tempCanvas = new Canvas(newb);
		
		int i; 	
		// Layer order is allPic slots 2 and up, then back lists 1 to 6, then the dish. Null slots
		// are skipped, so gaps in a list are allowed.
		if(!this.allPic.isEmpty()){
			for(i=2; i<this.allPic.size(); i++){
				Picture tempPic = this.allPic.get(i);
				if(tempPic!=null){
					tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(), tempPic.getCoordY(), null);
				}
			}
		}
		
		
		
		
		if(!this.allPicBack1.isEmpty()){
			for(i=0; i<this.allPicBack1.size(); i++){
				Picture tempPic = this.allPicBack1.get(i);
				
				if(tempPic!=null){
					tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(), tempPic.getCoordY(), null);
				}
			}
		}
		
		if(!this.allPicBack2.isEmpty()){
			for(i=0; i<this.allPicBack2.size(); i++){
				Picture tempPic = this.allPicBack2.get(i);
				
				if(tempPic!=null){
					tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(), tempPic.getCoordY(), null);
				}
			}
		}
		
		if(!this.allPicBack3.isEmpty()){
			for(i=0; i<this.allPicBack3.size(); i++){
				Picture tempPic = this.allPicBack3.get(i);
				
				if(tempPic!=null){
					tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(), tempPic.getCoordY(), null);
				}
			}
		}
		
		if(!this.allPicBack4.isEmpty()){
			for(i=0; i<this.allPicBack4.size(); i++){
				Picture tempPic = this.allPicBack4.get(i);
				
				if(tempPic!=null){
					tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(), tempPic.getCoordY(), null);
				}
			}
		}
		
		if(!this.allPicBack5.isEmpty()){
			for(i=0; i<this.allPicBack5.size(); i++){
				Picture tempPic = this.allPicBack5.get(i);
				
				if(tempPic!=null){
					tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(), tempPic.getCoordY(), null);
				}
			}
		}
		
		
		if(!this.allPicBack6.isEmpty()){
			for(i=0; i<this.allPicBack6.size(); i++){
				Picture tempPic = this.allPicBack6.get(i);
				
				if(tempPic!=null){
					tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(), tempPic.getCoordY(), null);
				}
			}
		}
		
		if(!this.allPic.isEmpty()){
			Picture tempPic = this.allPic.get(0);
			if(tempPic!=null){
				tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(), tempPic.getCoordY(), null);
			}
		}
		
		// The eat mask is reloaded on every composite because resetAll recycles it.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream eatStream = this.getResources().openRawResource(R.drawable.eat);
		this.eatBitmap = BitmapFactory.decodeStream(eatStream, null, opt);
		try {
			eatStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// record dish size
		if(!this.allPic.isEmpty()){
			if(this.allPic.get(0) != null){
				Picture tempPic = this.allPic.get(0);
				
				this.dishBitmap = tempPic.getImg();
				this.dishEat = tempPic.isCanEat();
				
				// Bounds are recorded only for an inedible dish, since onDraw consults them only
				// when dishEat is false. Example: a dish at (100,400) sized 200x150 gives left
				// 100, right 300, top 400, bottom 550.
				if(!this.dishEat){
					this.dishTop = tempPic.getCoordY();
					this.dishLeft = tempPic.getCoordX();
					this.dishRight = tempPic.getCoordX() + tempPic.getWidth();
					this.dishButtom = tempPic.getCoordY() + tempPic.getHeight();
					Log.i("test", "draw Top is--->"+this.dishTop);
				}
				//index 2 is the ice cream layer
				if(this.allPic.get(2) != null){
					this.back_storeBitmap = this.allPic.get(2).getImg();
				}
				tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(), tempPic.getCoordY(), null);
				
			}
		}
		
		tempCanvas.save(Canvas.ALL_SAVE_FLAG);
		tempCanvas.restore();
		
		// Both fields point to the same bitmap, but onDraw copies tempBitmap into a new bitmap
		// before biting, so storeBitmap keeps the unbitten composite.
		this.storeBitmap = newb;
		this.tempBitmap = newb;
		
		
	}
	
	//Recover from food screen.
	public void recoverDraw(int canvasHeight){
		
		// The restored composite and the mask are decoded as RGB_565 here, unlike the ARGB_8888
		// bitmap that firstDraw builds.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		
		this.canvasHeight = canvasHeight;
		
		// Any failure, such as a missing saved file, is caught and printed. Fields assigned before
		// the failure keep their new values, and the rest keep their old ones.
		try {
            FileInputStream is = new FileInputStream("data/data/com.sunstorm.android.sundae01/files/facebook.png");
            Bitmap btp = BitmapFactory.decodeStream(is, null, opt);
            is.close();
            this.storeBitmap = btp;
            this.tempBitmap = btp;
           
            
            InputStream is1 = this.getResources().openRawResource(R.drawable.eat);
            this.eatBitmap = BitmapFactory.decodeStream(is1, null, opt);
            is1.close();
            
            
            
            
            // record dish size
    		if(!this.allPic.isEmpty()){
    			if(this.allPic.get(0) != null){
    				Picture tempPic = this.allPic.get(0);
    				
    				this.dishBitmap = tempPic.getImg();
    				// Only allPic slot 0 decides dishEat here; the back lists below change the
    				// bounds but not this flag.
    				this.dishEat = tempPic.isCanEat();
    				
    				if(!this.dishEat){
    					this.dishTop = tempPic.getCoordY();
    					this.dishLeft = tempPic.getCoordX();
    					this.dishRight = tempPic.getCoordX() + tempPic.getWidth();
    					this.dishButtom = tempPic.getCoordY() + tempPic.getHeight();
    				}
    				
    				
    				//index 2 is the ice cream layer
    				if(this.allPic.get(2) != null){
    					this.back_storeBitmap = this.allPic.get(2).getImg();
    				}
    				
    			}
    		}
    		
    		// Unlike the allPic block, bounds are copied whether or not the dish is edible. Slot 2
    		// is read after slot 0 is found non-null, so each such list needs at least three
    		// entries.
    		if(!this.allPicBack1.isEmpty()){
    			if(this.allPicBack1.get(0) != null){
    				Picture tempPic = this.allPicBack1.get(0);
    				
    				this.dishBitmap = tempPic.getImg();
    				
    				
    				
    					this.dishTop = tempPic.getCoordY();
    					this.dishLeft = tempPic.getCoordX();
    					this.dishRight = tempPic.getCoordX() + tempPic.getWidth();
    					this.dishButtom = tempPic.getCoordY() + tempPic.getHeight();
    				
    				
    				if(this.allPicBack1.get(2) != null){
    					this.back_storeBitmap = this.allPicBack1.get(2).getImg();
    				}
    				
    			}
    		}
    		
    		if(!this.allPicBack2.isEmpty()){
    			if(this.allPicBack2.get(0) != null){
    				Picture tempPic = this.allPicBack2.get(0);
    				
    				this.dishBitmap = tempPic.getImg();
    				
    				
    				
    					this.dishTop = tempPic.getCoordY();
    					this.dishLeft = tempPic.getCoordX();
    					this.dishRight = tempPic.getCoordX() + tempPic.getWidth();
    					this.dishButtom = tempPic.getCoordY() + tempPic.getHeight();
    				
    				
    				if(this.allPicBack2.get(2) != null){
    					this.back_storeBitmap = this.allPicBack2.get(2).getImg();
    				}
    				
    			}
    		}
    		
    		if(!this.allPicBack3.isEmpty()){
    			if(this.allPicBack3.get(0) != null){
    				Picture tempPic = this.allPicBack3.get(0);
    				
    				this.dishBitmap = tempPic.getImg();
    				
    				
    				
    					this.dishTop = tempPic.getCoordY();
    					this.dishLeft = tempPic.getCoordX();
    					this.dishRight = tempPic.getCoordX() + tempPic.getWidth();
    					this.dishButtom = tempPic.getCoordY() + tempPic.getHeight();
    				
    				
    				if(this.allPicBack3.get(2) != null){
    					this.back_storeBitmap = this.allPicBack3.get(2).getImg();
    				}
    				
    			}
    		}
    		
    		if(!this.allPicBack4.isEmpty()){
    			if(this.allPicBack4.get(0) != null){
    				Picture tempPic = this.allPicBack4.get(0);
    				
    				this.dishBitmap = tempPic.getImg();
    				
    				
    				
    					this.dishTop = tempPic.getCoordY();
    					this.dishLeft = tempPic.getCoordX();
    					this.dishRight = tempPic.getCoordX() + tempPic.getWidth();
    					this.dishButtom = tempPic.getCoordY() + tempPic.getHeight();
    				
    				
    				if(this.allPicBack4.get(2) != null){
    					this.back_storeBitmap = this.allPicBack4.get(2).getImg();
    				}
    				
    			}
    		}
    		
    		if(!this.allPicBack5.isEmpty()){
    			if(this.allPicBack5.get(0) != null){
    				Picture tempPic = this.allPicBack5.get(0);
    				
    				this.dishBitmap = tempPic.getImg();
    				
    				
    				
						this.dishTop = tempPic.getCoordY();
						this.dishLeft = tempPic.getCoordX();
						this.dishRight = tempPic.getCoordX() + tempPic.getWidth();
						this.dishButtom = tempPic.getCoordY() + tempPic.getHeight();
    				
    				
    				if(this.allPicBack5.get(2) != null){
    					this.back_storeBitmap = this.allPicBack5.get(2).getImg();
    				}
    				
    			}
    		}
    		
    		if(!this.allPicBack6.isEmpty()){
    			if(this.allPicBack6.get(0) != null){
    				Picture tempPic = this.allPicBack6.get(0);
    				
    				this.dishBitmap = tempPic.getImg();
    				
    				
    				
    				this.dishTop = tempPic.getCoordY();
    				this.dishLeft = tempPic.getCoordX();
    				this.dishRight = tempPic.getCoordX() + tempPic.getWidth();
    				this.dishButtom = tempPic.getCoordY() + tempPic.getHeight();
    				
    				
    				if(this.allPicBack6.get(2) != null){
    					this.back_storeBitmap = this.allPicBack6.get(2).getImg();
    				}
    				
    			}
    		}
            
        } catch (Exception e) {
             e.printStackTrace();
        }
        
	}

@Override
protected void onDraw(Canvas canvas)
{
	// Nothing is drawn until firstDraw or recoverDraw has set storeBitmap.
	if(this.storeBitmap != null){
		//record the last draw bitmap
		Bitmap newb = Bitmap.createBitmap(canvas.getWidth(), this.canvasHeight, Config.ARGB_8888);
		Canvas tempCanvas = new Canvas(newb);
		
		// Starting from the previous frame is what makes earlier bites persist.
		tempCanvas.drawBitmap(this.tempBitmap, 0, 0, null);
		
		if(this.click){
			
			Paint tempPaint = new Paint();
			tempPaint.setColor(Color.TRANSPARENT); // 底色
			tempPaint.setAlpha(64); // 透明度
			
			
			
			int eatWidth = this.eatBitmap.getWidth();
			int eatHeight = this.eatBitmap.getHeight();
			
			
			// The mask is centred on the tap. Example: a 60x40 mask at (200,300) covers x 170..229
			// and y 280..319, reading mask pixel (x-170, y-280). Integer halving drops one column
			// or row for odd sizes, and the x>0 and y>0 checks below also leave column and row 0
			// untouched.
			for(int x = this.clickX - eatWidth/2; x < this.clickX + eatWidth/2; x++)
			{
				for(int y = this.clickY - eatHeight/2; y < this.clickY + eatHeight/2; y++)
				{
					// Edible dish: any pixel under the mask becomes transparent.
					if(this.eatBitmap.getPixel(x - this.clickX + eatWidth/2, y - this.clickY + eatHeight/2) != Color.TRANSPARENT && this.dishEat == true
						&& x > 0 && y > 0 && x < newb.getWidth() && y < newb.getHeight())
			        {
			        	newb.setPixel(x, y, Color.TRANSPARENT);
			        }
					else if(this.eatBitmap.getPixel(x - this.clickX + eatWidth/2, y - this.clickY + eatHeight/2) != Color.TRANSPARENT &&
							(x < this.dishLeft || x > this.dishRight || y < this.dishTop || y > this.dishButtom) && this.dishEat == false
							&& x > 0 && y > 0 && x < newb.getWidth() && y < newb.getHeight())
					{
						newb.setPixel(x, y, Color.TRANSPARENT);
					}
					//ice cream eat handle
					else if(this.eatBitmap.getPixel(x - this.clickX + eatWidth/2, y - this.clickY + eatHeight/2) != Color.TRANSPARENT &&
							x >= this.dishLeft && x <= this.dishRight 
							&& y >= this.dishTop && y <= this.dishButtom
							&& this.dishEat == false && x - this.dishLeft < this.dishBitmap.getWidth()
							&& y - this.dishTop < this.dishBitmap.getHeight() 
							&& this.dishBitmap.getPixel(x - (int)this.dishLeft, y - (int)this.dishTop) == Color.TRANSPARENT
							&& this.back_storeBitmap != null && x > 0 && y > 0
							&& x < newb.getWidth() && y < newb.getHeight())
					{
						newb.setPixel(x, y, this.back_storeBitmap.getPixel(x - (int)this.dishLeft, y - (int)this.dishTop));
					}
					else if(this.eatBitmap.getPixel(x - this.clickX + eatWidth/2, y - this.clickY + eatHeight/2) != Color.TRANSPARENT &&
							x >= this.dishLeft && x <= this.dishRight 
							&& y >= this.dishTop && y <= this.dishButtom
							&& this.dishEat == false && x - this.dishLeft < this.dishBitmap.getWidth()
							&& y - this.dishTop < this.dishBitmap.getHeight() 
							&& this.dishBitmap.getPixel(x - (int)this.dishLeft, y - (int)this.dishTop) == Color.TRANSPARENT
							&& this.back_storeBitmap == null && x > 0 && y > 0
							&& x < newb.getWidth() && y < newb.getHeight())
					{
						newb.setPixel(x, y, Color.TRANSPARENT);
					}
				}
			}
			
			
			
		}
		
		tempCanvas.save(Canvas.ALL_SAVE_FLAG);
		tempCanvas.restore();
		
		canvas.drawBitmap(newb, 0, 0, null);
		// The bitten frame becomes the base for the next onDraw.
		this.tempBitmap = newb;
		
		
	}
}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{ 
		// Coordinates are recorded for every action, but only ACTION_DOWN below triggers a bite
		// and a redraw.
		this.clickX = (int)event.getX();
		this.clickY = (int)event.getY();
		this.allClick.add(this.clickX);
		this.allClick.add(this.clickY);
		
		
		switch (event.getAction()) { 
        case MotionEvent.ACTION_DOWN: 
            	this.click = true;
            	this.dataRepo.playTone("cone_eat");
            	invalidate();
        	break;
		}
		
		// Returning true keeps this view receiving the rest of the gesture's events.
		return true;
	}

	//get merge Picture
	public Bitmap getStoreBitmap(){
		// After firstDraw this is the composite before any bites; after recoverDraw it is the
		// image loaded from the file.
		return this.storeBitmap;
	}
	
	public boolean isDishEat(){
		return this.dishEat;
	}
	
	public float getDishTop(){
		// Dish bounds keep their default of 0 unless firstDraw saw an inedible dish or recoverDraw
		// found a non-empty list.
		return this.dishTop;
	}
	
	public float getDishButtom(){
		return this.dishButtom;
	}
	
	public float getDishLeft(){
		return this.dishLeft;
	}
	
	public float getDishRight(){
		return this.dishRight;
	}
	
	
	public int getBackgroundID(){
		// Returns -1 when allPic slot 1 was null in getPictureGroup.
		return this.backgroundID;
	}
	
	//judge trash
	public boolean isGarbage(){
		return this.garbage;
	}
	
	public ArrayList<Integer> getAllClick(){
		// The live list is returned, so the caller sees later taps appended to it.
		return this.allClick;
	}
	
	public void setAllClick(ArrayList<Integer> sendClick){
		// Replaces the reference; later taps are appended to the list passed in.
		this.allClick = sendClick;
	}
	/**
	 * onDraw skips drawing once storeBitmap is null, so firstDraw or recoverDraw must run again
	 * before the view shows anything.
	 */
	public void resetAll(){
		if(storeBitmap != null){
		storeBitmap.recycle();
		}
		storeBitmap = null;
		
		if(eatBitmap != null){
		eatBitmap.recycle();
		}
		eatBitmap = null;
		
		if(back_storeBitmap!=null){
			back_storeBitmap.recycle();
		}
		back_storeBitmap=null;
		memoryCheck();
	}
	
	public void memoryCheck() {
		// Long division runs before the float conversion, so fractions are lost. For example,
		// 2,550,000 bytes logs 25.0.
		float heapSize = Debug.getNativeHeapAllocatedSize()/100000;
		float maxMemory = Runtime.getRuntime().maxMemory() / 130000;

		Log.v("moto", " HeapSize " + heapSize);
		Log.e("moto", "Max Memory " + maxMemory);
	}
	
}
