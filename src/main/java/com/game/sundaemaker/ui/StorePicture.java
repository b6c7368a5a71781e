/*
 * Holds a picture's resource id, position and eat flag in serializable form, without the context,
 * resources or bitmap that Picture keeps.
 */
package com.game.sundaemaker.ui;

import java.io.Serializable;

public class StorePicture implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Starts true, as in Picture.
	 */
	private boolean canEat = true;
	
	private float coordX;
	private float coordY;
	private int Rid;
	
	public boolean isCanEat() {
		return canEat;
	}

	public void setCanEat(boolean canEat) {
		this.canEat = canEat;
	}

	public int getRid() {
		return Rid;
	}

	public void setRid(int rid) {
		Rid = rid;
	}

	public float getCoordX() {
		return coordX;
	}

	public void setCoordX(float coordX) {
		this.coordX = coordX;
	}

	public float getCoordY() {
		return coordY;
	}

	public void setCoordY(float coordY) {
		this.coordY = coordY;
	}
}
