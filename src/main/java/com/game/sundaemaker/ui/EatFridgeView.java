/*
 * A touch-driven View that shows a saved picture and lets the user bite pieces out of it. initial
 * loads the picture from the app's files folder, reads the dish, backing dish and wall IDs from a
 * SharedPreferences file of the same name, and places the dish at the bottom centre. Each
 * touch-down records the position, plays "cone_eat" and redraws. onDraw copies the last frame into
 * a new bitmap, clears or refills the pixels under the eat mask, and keeps the result so bites add
 * up. garbageHandle drops the bitmaps and makes the next draw skip.
 */
package com.game.sundaemaker.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.game.sundaemaker.data.DataRepository;
import com.sunstorm.android.sundae01.R;

import java.io.IOException;
import java.io.InputStream;

public class EatFridgeView extends View {

	/**
	 * The bite shape: only its non-transparent pixels mark where onDraw changes the picture.
	 */
	private Bitmap eatBitmap ;
	/**
	 * Last touch position in view pixels, cut to int; every event updates it, not only touch-down.
	 */
	private int clickX,clickY;
	private int backgroundID;
	/**
	 * Height of the bitmap onDraw builds; equal to the dish's bottom edge, so rows below buttom
	 * are never drawn.
	 */
	private int canvasHeight;
	/**
	 * The saved picture and its SharedPreferences file both use the name passed to initial. The
	 * pictures are in the context's files folder, where FoodHandler writes them.
	 */
	private String savedFilePath = getContext().getFilesDir() + "/";
	/**
	 * Read from the "canEat" key; when true a bite clears dish pixels too, when false the opaque
	 * dish pixels are kept.
	 */
	private boolean dishEat = false;
	private boolean click = false;
	private boolean garbage = false;
	private Bitmap storeBitmap = null;
	private Bitmap dishBitmap = null;
	private Bitmap tempBitmap = null;
	private Bitmap back_storeBitmap = null;
	private int dishTop;
	private int dishButtom;
	private int dishLeft;
	private int dishRight;
	private DataRepository dataRepo;

	public EatFridgeView(Context context) {
		super(context);
	}
	public EatFridgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor sets dataRepo; it needs the app's Application to be a
		// DataRepository.
		dataRepo = (DataRepository)context.getApplicationContext();
	}
	
	/*
	 * selectedFile the new Bitmap
	 * buttom :due to the size of the devices
	 * width: because the center of the batmap is the center of the canvas
	 */
	public void initial(String selectedFile ,int buttom,int width)
	{
		/*
		 * initial the original 
		 */
		storeBitmap = BitmapFactory.decodeFile(savedFilePath+selectedFile);
		// Decoded a second time as the working copy that onDraw replaces each frame, while
		// storeBitmap stays as first decoded.
		tempBitmap =  BitmapFactory.decodeFile(savedFilePath+selectedFile);
		
        // The preferences file and each key inside it are both named after selectedFile, for
        // example selectedFile + "dishId".
        SharedPreferences settings = getContext().getSharedPreferences(selectedFile, Context.MODE_PRIVATE);
        int dishID = settings.getInt(selectedFile+"dishId", -1);
        backgroundID = settings.getInt(selectedFile+"wallId", -1);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Shared by the dish, backing dish and eat mask decodes below.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;   
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        
        canvasHeight = buttom;
        if(dishID != -1)
        {
           /*
     		* initial the dishBitmap (which will be eaten) 
     		*/
	        DataRepository d = (DataRepository)getContext().getApplicationContext();
	        Matrix matrix = new Matrix();
	        // The same matrix scales dish and backing dish, so one offset from dishLeft and
	        // dishTop indexes both.
	        matrix.postScale(d.scaleRatio, d.scaleRatio);
	        InputStream is = this.getContext().getResources().openRawResource(dishID);
	        Bitmap bmp = BitmapFactory.decodeStream(is, null, opt);
	        close(is);
	        dishBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
	        // Bottom-aligned at buttom and centred in width; e.g. width 480 and a 201-pixel dish
	        // give left 240-100=140 and right 240+100=340.
	        dishTop = buttom - dishBitmap.getHeight();
	        dishButtom = buttom;
	        dishLeft = width/2 - dishBitmap.getWidth()/2;
	        dishRight = width/2 + dishBitmap.getWidth()/2;
	        Log.i("test","fridge top is--->"+buttom+"--->"+dishBitmap.getHeight());
	        // Read only when a dish exists; with no dish, dishBitmap stays null and onDraw applies
	        // no bites.
	        dishEat = settings.getBoolean(selectedFile+"canEat", false);
    		/*
     		* initial the dishBitmap (which eat is based on)
     		*/
	        int backdishID = settings.getInt(selectedFile+"backdishId", -1);
	        if(backdishID != -1)
	        {
	    		
		        InputStream is1 = this.getContext().getResources().openRawResource(backdishID);
		        Bitmap temp_back = BitmapFactory.decodeStream(is1, null, opt);
		        close(is1);
		        back_storeBitmap = Bitmap.createBitmap(temp_back, 0, 0, temp_back.getWidth(), temp_back.getHeight(), matrix, true);
		        
		    }else
		    {
		    	// Without a backing image, dish-area bites take the branch that leaves transparent
		    	// pixels.
		    	back_storeBitmap = null;
		    }
        }

    	/*
         * initial the background wall
         */
        if(backgroundID != -1)
        {
        	// The background is drawn under onDraw's output, so cleared pixels show this wall.
        	this.setBackgroundResource(backgroundID);
        }
		
		/*
		 *initial the eat view 
		 */
        InputStream is1 = this.getResources().openRawResource(R.drawable.eat);
        eatBitmap = BitmapFactory.decodeStream(is1, null, opt);
        close(is1);
		
	}

	/**
	 * Prints and swallows the IOException so a failed close does not stop initial.
	 */
	private static void close(InputStream is) {
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The next onDraw only clears the flag; later draws skip too while storeBitmap is null, until
	 * initial runs again.
	 */
	public void garbageHandle(){
		storeBitmap = null;
		tempBitmap = null;
		garbage = true;
	}
    @Override
    protected void onDraw(Canvas canvas) {
    	if(garbage)
    	{
    		garbage = false;
    	}else
    	{
        	if(storeBitmap != null)
        	{
        		// A new ARGB_8888 bitmap each frame; drawing the previous tempBitmap into it
        		// carries earlier bites forward.
        		Bitmap newb= Bitmap.createBitmap(canvas.getWidth(), canvasHeight, Bitmap.Config.ARGB_8888);
        		Canvas tempCanvas = new Canvas(newb);
        		tempCanvas.drawBitmap(tempBitmap, 0, 0, null);
        		// click is never reset, so after the first touch every redraw reapplies a bite at
        		// the last position.
        		if(click)
        		{
        			Paint tempPaint = new Paint();
        	        tempPaint.setColor(Color.TRANSPARENT);
        	        tempPaint.setAlpha(64);
        			int eatWidth = eatBitmap.getWidth();
        			int eatHeight = eatBitmap.getHeight();
        			/***
        			 * one pixel by one pixel compare two bitmap
        			 */
        			for(int x = clickX -eatWidth/2 ; x < clickX+eatWidth/2 ; x++){
        				for(int y =clickY-eatHeight/2 ;y < clickY+eatHeight/2 ; y++){
        					if(dishBitmap != null)
        					{
            				    // Edible dish: clears any masked pixel above and left of the
            				    // dish's bottom-right corner; column 0 and row 0 are never
            				    // changed.
            				    if(eatBitmap.getPixel(x-clickX+eatWidth/2, y-clickY+eatHeight/2)!=Color.TRANSPARENT&&
            				    	dishEat && x>0 && y>0 && x-dishLeft < dishBitmap.getWidth() && y - dishTop < dishBitmap.getHeight())
            				    {
            				    	newb.setPixel(x, y, Color.TRANSPARENT);//blank for the dish
            				    }else if(eatBitmap.getPixel(x-clickX+eatWidth/2, y-clickY+eatHeight/2)!=Color.TRANSPARENT&&
            				      (x < dishLeft || x>dishRight || y < dishTop || y > dishButtom)&&!dishEat && x>0 && y>0 && x-dishLeft < dishBitmap.getWidth() && y - dishTop < dishBitmap.getHeight()){
            				    	// Dish not edible: masked pixels outside the dish rectangle
            				    	// are cleared.
            				    	newb.setPixel(x, y, Color.TRANSPARENT);
            				    }else	if(eatBitmap.getPixel(x-clickX+eatWidth/2, y-clickY+eatHeight/2)!=Color.TRANSPARENT&&
                				    (x >= dishLeft && x <= dishRight && y >= dishTop && y <= dishButtom)&&!dishEat &&(x-dishLeft < dishBitmap.getWidth() && y - dishTop < dishBitmap.getHeight())&& dishBitmap.getPixel(x-dishLeft, y-dishTop) == Color.TRANSPARENT && back_storeBitmap != null
                						&& x-dishLeft < back_storeBitmap.getWidth() && y - dishTop < back_storeBitmap.getHeight() && x>0 && y>0){
            					   Log.i("test","back_storeBitmap--->"+back_storeBitmap.getWidth()+"--->"+back_storeBitmap.getHeight()+"--->x--->"+(x - dishLeft)+"--->y--->"+(y - dishTop));
            				    	// Inside the dish where the dish image is transparent, the
            				    	// backing dish pixel at the same offset shows through.
            				    	newb.setPixel(x, y, back_storeBitmap.getPixel(x-dishLeft, y-dishTop));
                				}else	if(eatBitmap.getPixel(x-clickX+eatWidth/2, y-clickY+eatHeight/2)!=Color.TRANSPARENT&&
                    				    (x >= dishLeft && x <= dishRight && y >= dishTop && y <= dishButtom)&&
                    				    !dishEat &&(x-dishLeft < dishBitmap.getWidth() && y - dishTop < dishBitmap.getHeight())&& dishBitmap.getPixel(x-dishLeft, y-dishTop) == Color.TRANSPARENT
                    						&& back_storeBitmap == null && x>0 && y>0){
            				    	// Same case with no backing dish: the pixel is cleared; opaque
            				    	// dish pixels fall through every branch and stay.
            				    	newb.setPixel(x, y, Color.TRANSPARENT);
                				}
        					}
        				}
        			}
        		}
        		/**
        		 * set the image after eaten,and put it into canvas
        		 */
        		tempCanvas.save(Canvas.ALL_SAVE_FLAG);
				tempCanvas.restore();
        		// The result becomes the next frame's starting image.
        		canvas.drawBitmap(newb, 0, 0, null);
        		tempBitmap = newb;
        	}
    	}
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // 获取触摸事件发生的位置
        clickX = (int) event.getX();
        clickY = (int) event.getY();
        // Only touch-down bites and plays the sound; returning true keeps the rest of the gesture
        // coming to this view.
        switch(event.getAction()){
        case MotionEvent.ACTION_DOWN:
        	click = true;
        	dataRepo.playTone("cone_eat");
        	invalidate();
    		break;

        }
        return true;
    }
	/**
	 * The picture as decoded by initial, without bites, or null after garbageHandle.
	 */
	public Bitmap getStoreBitmap() {
		return storeBitmap;
	}
	/**
	 * -1 when the preferences had no "wallId".
	 */
	public int getBackgroundID() {
		return backgroundID;
	}
	public boolean isGarbage() {
		return garbage;
	}
	

}
