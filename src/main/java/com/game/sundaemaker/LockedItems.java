/*
 * Holds one static string list shared by every instance; each construction appends another
 * "skrups0", and a removal drops only the first match.
 */
package com.game.sundaemaker;

import java.util.ArrayList;
import java.util.List;

public class LockedItems {
	public static List<String> lockedList = new ArrayList<String>();
	
	public LockedItems(){
		lockedList.add("skrups0");
	}
	public void AddLockedItems(String obj){
		lockedList.add(obj);
		
	}
	
	public void RemoveLockedItems(String obj){
		lockedList.remove(obj);
		
	}

}
