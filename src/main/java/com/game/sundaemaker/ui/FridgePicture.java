/*
 * Plain holder for a picture bitmap, an eat flag and four dish edges, matching the values
 * EatFridgeView works out in initial; DataRepository keeps these in a Vector.
 */
package com.game.sundaemaker.ui;

import android.graphics.Bitmap;

public class FridgePicture {
	private Bitmap storeBitmap;
	private  boolean dishEat ;
    /**
     * Dish edges in view pixels; nothing here checks that top is above bottom or left is before
     * right.
     */
    private int dishTop ;
    private int dishButtom;
    private int dishLeft;
    private int dishRight ;
    
	public Bitmap getStoreBitmap() {
		return storeBitmap;
	}
	public void setStoreBitmap(Bitmap storeBitmap) {
		this.storeBitmap = storeBitmap;
	}
	public boolean isDishEat() {
		return dishEat;
	}
	public void setDishEat(boolean dishEat) {
		this.dishEat = dishEat;
	}
	public int getDishTop() {
		return dishTop;
	}
	public void setDishTop(int dishTop) {
		this.dishTop = dishTop;
	}
	public int getDishButtom() {
		return dishButtom;
	}
	public void setDishButtom(int dishButtom) {
		this.dishButtom = dishButtom;
	}
	public int getDishLeft() {
		return dishLeft;
	}
	public void setDishLeft(int dishLeft) {
		this.dishLeft = dishLeft;
	}
	public int getDishRight() {
		return dishRight;
	}
	public void setDishRight(int dishRight) {
		this.dishRight = dishRight;
	}
    

}
