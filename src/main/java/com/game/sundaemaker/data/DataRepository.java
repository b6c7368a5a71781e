/*
 * Keeps app-wide shared state in the Application object, which views reach by casting
 * getApplicationContext() to this class. It holds seven picture lists, a vector of FridgePicture
 * entries, and the sound setup: a SoundPool, a map from sound names to the IDs that pool returned,
 * and a volume. resumeSound builds and installs all three sound values, so it must run before
 * playTone, whose soundPool is otherwise null. The static store fields are shared across the whole
 * process rather than held per instance.
 */
package com.game.sundaemaker.data;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.game.sundaemaker.ui.FridgePicture;
import com.game.sundaemaker.ui.Picture;
import com.sunstorm.android.sundae01.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class DataRepository extends Application {
	/**
	 * Picture groups are numbered one ahead of their fields: getPictureGroup returns allPic,
	 * getPictureGroup2 returns allPicBack1, and so on up to getPictureGroup7 and allPicBack6. Each
	 * setter swaps the list reference, so callers holding the old list keep it.
	 */
	private ArrayList<Picture> allPic = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack1 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack3 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack6 = new ArrayList<Picture>();
	
	private Vector<FridgePicture>allFridgePicture=new Vector<FridgePicture>();
	
	/**
	 * Filled by resumeSound with the sound IDs that SoundPool.load returned, keyed by the names
	 * playTone is called with.
	 */
	private HashMap<String, Integer> soundPoolMap=new HashMap<String, Integer>();
	/**
	 * The STREAM_MUSIC volume index read from AudioManager in resumeSound; playTone passes it as
	 * both the left and right volume.
	 */
	private int streamVolumn;
	private SoundPool soundPool;
	public static enum StoreType {Android, Amazon, Barnesandnoble};
	public static StoreType Api = StoreType.Android;
	public  static String chartBoostSign,Sku,chartBoostID,flurryId;
	public int stroePicId =0;
	/**
	 * EatFridgeView scales the dish bitmaps by this on both axes; 1.0 leaves them at decoded size.
	 */
	public float scaleRatio = 1.0f;

	public ArrayList<Picture> getPictureGroup() {
		return allPic;
	}
	public void setPictureGroup(ArrayList<Picture> aPicVector) {
		allPic = aPicVector;
	}
	public ArrayList<Picture> getPictureGroup2() {
		return allPicBack1;
	}
	public void setPictureGroup2(ArrayList<Picture> aPicVector) {
		allPicBack1 = aPicVector;
	}

	public ArrayList<Picture> getPictureGroup3() {
		return allPicBack2;
	}
	public void setPictureGroup3(ArrayList<Picture> aPicVector) {
		allPicBack2 = aPicVector;
	}

	public ArrayList<Picture> getPictureGroup4() {
		return allPicBack3;
	}
	public void setPictureGroup4(ArrayList<Picture> aPicVector) {
		allPicBack3 = aPicVector;
	}

	public ArrayList<Picture> getPictureGroup5() {
		return allPicBack4;
	}
	public void setPictureGroup5(ArrayList<Picture> aPicVector) {
		allPicBack4 = aPicVector;
	}

	public ArrayList<Picture> getPictureGroup6() {
		return allPicBack5;
	}
	public void setPictureGroup6(ArrayList<Picture> aPicVector) {
		allPicBack5 = aPicVector;
	}

	public ArrayList<Picture> getPictureGroup7() {
		return allPicBack6;
	}
	public void setPictureGroup7(ArrayList<Picture> aPicVector) {
		allPicBack6 = aPicVector;
	}
	
	
	public Vector<FridgePicture> getAllFridgePicture() {
		return allFridgePicture;
	}
	public void setAllFridgePicture(Vector<FridgePicture> allFridgePicture) {
		this.allFridgePicture = allFridgePicture;
	}
	public HashMap<String, Integer> getSoundPoolMap() {
		return soundPoolMap;
	}
	public void setSoundPoolMap(HashMap<String, Integer> soundPoolMap) {
		this.soundPoolMap = soundPoolMap;
	}

	public int getStreamVolumn() {
		return streamVolumn;
	}
	public void setStreamVolumn(int streamVolumn) {
		this.streamVolumn = streamVolumn;
	}
	public SoundPool getSoundPool() {
		return soundPool;
	}
	public void setSoundPool(SoundPool soundPool) {
		this.soundPool = soundPool;
	}
    /**
     * A name not in the map makes get return null, and unboxing that to int throws a
     * NullPointerException. Priority 1, loop 0 plays once, and rate 1f is normal speed.
     */
    public void playTone(String name){
		soundPool.play(soundPoolMap.get(name), streamVolumn, streamVolumn, 1, 0, 1f);
    }

    public void resetAll(){
    }
    
    public void resumeSound(){
		// Builds a new pool allowing up to 12 streams at once, with a fresh map and volume, and
		// installs them only after every sound is queued.
		SoundPool soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 100);
		AudioManager mgr = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
	    int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
         HashMap<String, Integer> soundPoolMap=new HashMap<String, Integer>();
   	      // load returns an ID at once while decoding goes on in the background, so a playTone
   	      // right after this may stay silent.
   	      soundPoolMap.put("button_press",  soundPool.load(this,R.raw.button_press, 1));
          soundPoolMap.put("cone_eat", soundPool.load(this,R.raw.cone_eat, 1));
          soundPoolMap.put("delete", soundPool.load(this,R.raw.delete, 1));
          soundPoolMap.put("freezer", soundPool.load(this,R.raw.freezer, 1));
          soundPoolMap.put("go_to_supply_store", soundPool.load(this,R.raw.go_to_supply_store, 1));
          soundPoolMap.put("select_category", soundPool.load(this,R.raw.select_category, 1));
          soundPoolMap.put("select_item", soundPool.load(this,R.raw.select_item, 1));
          soundPoolMap.put("short_tick", soundPool.load(this,R.raw.short_tick, 1));
          soundPoolMap.put("throw_in_trash", soundPool.load(this,R.raw.throw_in_trash, 1));
          soundPoolMap.put("undo", soundPool.load(this,R.raw.undo, 1));
          // Installing last means playTone never sees a map whose IDs belong to a different pool.
          this.setSoundPool(soundPool);
          this.setSoundPoolMap(soundPoolMap); 
          this.setStreamVolumn(streamVolume);
    }
    
 
}
