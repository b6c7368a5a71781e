/*
 * Holds twenty fixed string arrays, objList1 to objList20, each paired with an int field named
 * after it with NumReq added, plus one list, allObjects, that starts empty. Every entry is a
 * prefix such as front_dish, toppings, goodies, icecream, extras, skrups, grossout or wall,
 * followed by a number. All members are public, static and not final, so any class can reassign
 * them or change the arrays' contents in place. In every pair the int is no larger than its
 * array's length, and in five pairs it equals that length.
 */
package com.game.sundaemaker;

import java.util.ArrayList;
import java.util.List;

/**
 * Final and made only of static fields, so nothing can extend it and it keeps no per-instance
 * state.
 */
public final class ListOfItems {
	
	
	/**
	 * Starts as an empty ArrayList; being static, anything added to it stays for the life of the
	 * process unless it is removed or the field is reassigned.
	 */
	public static List<String> allObjects = new ArrayList<String>();
	/**
	 * Holds 16 entries but only 14 distinct names, because toppings21 and icecream49 each appear
	 * twice; the paired 3 is below both counts.
	 */
	public static String[] objList1 = { "front_dish1", "front_dish2",
				"front_dish3", "front_dish4", "front_dish7", 
				"front_dish8", "front_dish11", "front_dish12",
				"toppings10", "toppings21", "toppings8", 
				"toppings21", "goodies26",
				"icecream49", "icecream49", "icecream50"};
	public static int objList1NumReq = 3;
	
	/**
	 * Holds 40 entries, grossout1 to grossout41 without grossout39, and is the only array that
	 * uses the grossout prefix; it is paired with 10.
	 */
	public static String[] objList2 = { "grossout1", "grossout2",
				"grossout3", "grossout4", "grossout5", 
				"grossout6", "grossout7", "grossout8",
				"grossout9", "grossout10", "grossout11", 
				"grossout12", "grossout13",
				"grossout14", "grossout15", "grossout16",
				"grossout17", "grossout18", "grossout19", 
				"grossout20", "grossout21", "grossout22", 
				"grossout23",
				"grossout24", "grossout25", "grossout26",
				"grossout27", "grossout28", "grossout29", 
				"grossout30", "grossout31", "grossout32", 
				"grossout33",
				"grossout34", "grossout35", "grossout36",
				"grossout37", "grossout38", 
				"grossout40", "grossout41"};
	public static int objList2NumReq = 10;
	
	/**
	 * Holds five extras entries and is paired with 4, the smallest gap between a length and its
	 * int among the arrays longer than their int. objList13, objList14 and objList16 each hold a
	 * subset of these names, but objList15's extras32 is not among them.
	 */
	public static String[] objList3 = { "extras10", "extras11",
				"extras14", "extras31", "extras50"};
	public static int objList3NumReq = 4;
	
	/**
	 * Holds 24 entries, with front_dish8 and skrups8 each listed twice, which leaves 22 distinct
	 * names against the paired 6.
	 */
	public static String[] objList4 = { "front_dish1", "front_dish2",
				"front_dish4", "front_dish7", "front_dish8", 
				"front_dish8", "front_dish10", "front_dish11",
				"front_dish12", "front_dish13", "front_dish21",
				"extras6", "extras7", "extras8", "extras9",
				"toppings15", "goodies26", "skrups8", "skrups8",
				"skrups9", "skrups10", "skrups11", "skrups14", "skrups15"};
	public static int objList4NumReq = 6;
	
	/**
	 * Holds 22 entries; icecream23 appears twice, which leaves 21 distinct names against the
	 * paired 6.
	 */
	public static String[] objList5 = { "extras16", "extras17",
				"extras18", "extras22", "icecream23", 
				"icecream26", "icecream23", "icecream33",
				"icecream34", "icecream35", "icecream36",
				"icecream37", "icecream38", "icecream60", 
				"icecream75", "skrups29", "skrups30",
				"skrups34", "skrups35", "toppings15", 
				"toppings23", "toppings24"};
	public static int objList5NumReq = 6;
	
	/**
	 * Holds 12 entries with extras51 listed twice, so 11 distinct names sit against the paired 7.
	 */
	public static String[] objList6 = { "extras33", "extras51",
				"extras19", "extras13", "extras27",
				"extras29", "extras34", "extras36",
				"extras47", "extras49", "extras51",
				"extras52"};
	public static int objList6NumReq = 7;
	
	/**
	 * Holds 31 entries that mix icecream, skrups, toppings and extras; skrups13 appears twice,
	 * which leaves 30 distinct names against 7.
	 */
	public static String[] objList7 = { "icecream0", "icecream17",
				"icecream20", "icecream24", "icecream25", 
				"icecream27", "icecream28", "icecream41", 
				"icecream49", "icecream50", "icecream51", 
				"icecream54", "icecream59", "icecream63",
				"icecream64", "icecream72", "skrups13", 
				"skrups13", "skrups19", "skrups20", 
				"skrups21", "skrups25", "toppings20", 
				"extras23", "extras24", "extras25", 
				"extras26", "extras28", "extras37", 
				"toppings2", "toppings7"
			}; 
	public static int objList7NumReq = 7;
	
	/**
	 * Holds 14 distinct extras entries, paired with 4. Six of them, extras13, extras23, extras24,
	 * extras36, extras37 and extras47, also appear in objList6 or objList7.
	 */
	public static String[] objList8 = { "extras3", "extras4",
				"extras5", "extras13", "extras15", "extras23",
				"extras24", "extras30", "extras35", "extras36",
				"extras37", "extras38", "extras46", "extras47"};
	public static int objList8NumReq = 4;
	
	/**
	 * Holds 35 entries: front_dish15, icecream65 to icecream94 without icecream75, and five
	 * extras. Its run from icecream84 to icecream94 also makes up all of objList19 except wall14.
	 * It is paired with 8.
	 */
	public static String[] objList9 = { "front_dish15", "icecream65", "icecream66",
				"icecream67", "icecream68", "icecream69",
				"icecream70", "icecream71", "icecream72",
				"icecream73", "icecream74", "icecream76",
				"icecream77", "icecream78", "icecream79",
				"icecream80", "icecream81", "icecream82",
				"icecream83", "icecream84", "icecream85",
				"icecream86", "icecream87", "icecream88",
				"icecream89", "icecream90", "icecream91",
				"icecream92", "icecream93", "icecream94",
				"extras34", "extras29", "extras27",
				"extras13", "extras4"};
	public static int objList9NumReq = 8;
	
	/**
	 * Holds front_dish16 to front_dish18, three entries paired with 1; no other array uses these
	 * names.
	 */
	public static String[] objList10 = { "front_dish16", "front_dish17",
			   	"front_dish18"};
	public static int objList10NumReq = 1;
	
	/**
	 * Holds 21 distinct entries drawn from icecream, skrups and toppings, paired with 3.
	 */
	public static String[] objList11 = { "icecream12", "icecream13",
		   	"icecream14", "icecream18", "icecream24",
		   	"icecream28", "icecream30", "icecream39",
		   	"icecream40", "icecream41", "icecream42",
		   	"icecream43", "icecream53", "icecream54",
		   	"skrups16", "skrups17", "skrups19", "skrups28",
		   	"toppings17", "toppings18", "toppings21"};
	public static int objList11NumReq = 3;
	
	/**
	 * Holds 10 distinct entries paired with 3; extras6 to extras9 also appear in objList4.
	 */
	public static String[] objList12 = { "extras6", "extras7",
		   	"extras8", "extras9", "extras15", "goodies27",
		   	"toppings0", "toppings19", "toppings20",
		   	"toppings22"};
	public static int objList12NumReq = 3;
	
	/**
	 * objList13 to objList16 each hold one or two entries, and each paired int equals that length:
	 * 1, 2, 1 and 1.
	 */
	public static String[] objList13 = { "extras10"};
	public static int objList13NumReq = 1;
	
	public static String[] objList14 = { "extras14", "extras31"};
	public static int objList14NumReq = 2;
	
	public static String[] objList15 = { "extras32"};
	public static int objList15NumReq = 1;
	
	public static String[] objList16 = { "extras11"};
	public static int objList16NumReq = 1;
	
	/**
	 * objList17 and objList20 hold the same 189 entries. That is extras1 to extras52 without
	 * extras26 (51), icecream0 to icecream100 (101) and goodies1 to goodies37 (37). Edits to one
	 * array do not carry over to the other.
	 */
	public static String[] objList17 = { "extras1", "extras2", "extras3", "extras4",
			"extras5", "extras6", "extras7", "extras8", "extras9", "extras10",
			"extras11", "extras12", "extras13", "extras14", "extras15", "extras16",
			"extras17", "extras18", "extras19", "extras20", "extras21", "extras22",
			"extras23", "extras24", "extras25", "extras27", "extras28", "extras29",
			"extras30", "extras31", "extras32", "extras33", "extras34", "extras35",
			"extras36", "extras37", "extras38", "extras39", "extras40", "extras41",
			"extras42", "extras43", "extras44", "extras45", "extras46", "extras47",
			"extras48", "extras49", "extras50", "extras51", "extras52",
			"icecream0","icecream1","icecream2","icecream3",
			"icecream4","icecream5","icecream6","icecream7",
			"icecream8","icecream9","icecream10","icecream11",
			"icecream12","icecream13","icecream14","icecream15",
			"icecream16","icecream17","icecream18","icecream19",
			"icecream20","icecream21","icecream22","icecream23",
			"icecream24","icecream25","icecream26","icecream27",
			"icecream28","icecream29","icecream30","icecream31",
			"icecream32","icecream33","icecream34","icecream35",
			"icecream36","icecream37","icecream38","icecream39",
			"icecream40","icecream41","icecream42","icecream43",
			"icecream44","icecream45","icecream46","icecream47",
			"icecream48","icecream49","icecream50","icecream51",
			"icecream52","icecream53","icecream54","icecream55",
			"icecream56","icecream57","icecream58","icecream59",
			"icecream60","icecream61","icecream62","icecream63",
			"icecream64","icecream65","icecream66","icecream67",
			"icecream68","icecream69","icecream70","icecream71",
			"icecream72","icecream73","icecream74","icecream75",
			"icecream76","icecream77","icecream78","icecream79",
			"icecream80","icecream81","icecream82","icecream83",
			"icecream84","icecream85","icecream86","icecream87",
			"icecream88","icecream89","icecream90","icecream91",
			"icecream92","icecream93","icecream94","icecream95",
			"icecream96","icecream97","icecream98","icecream99",
			"icecream100",
			"goodies1","goodies2","goodies3","goodies4",
			"goodies5","goodies6","goodies7","goodies8",
			"goodies9","goodies10","goodies11","goodies12",
			"goodies13","goodies14","goodies15","goodies16",
			"goodies17","goodies18","goodies19","goodies20",
			"goodies21","goodies22","goodies23","goodies24",
			"goodies25","goodies26","goodies27","goodies28",
			"goodies29","goodies30","goodies31","goodies32",
			"goodies33","goodies34","goodies35","goodies36",
			"goodies37" };
	/**
	 * Paired with 12 against the 189 entries above.
	 */
	public static int objList17NumReq = 12;
		
	/**
	 * extras0 falls outside the extras1 to extras52 run used by objList17 and objList20, and
	 * wall13 is one of only two wall entries, the other being in objList19. The paired 2 equals
	 * the length.
	 */
	public static String[] objList18 = { "extras0", "wall13"};
	public static int objList18NumReq = 2;
	
	/**
	 * Holds 12 entries, wall14 followed by icecream84 to icecream94, paired with 3.
	 */
	public static String[] objList19 = { "wall14",  "icecream84", "icecream85", "icecream86",
			"icecream87", "icecream88", "icecream89", "icecream90", "icecream91",
			"icecream92", "icecream93", "icecream94"};
	public static int objList19NumReq = 3;
	
	/**
	 * Matches objList17 entry for entry, so the two differ only in their paired int: 100 here
	 * against 12 there, and both are below 189.
	 */
	public static String[] objList20 = { "extras1", "extras2", "extras3", "extras4",
		"extras5", "extras6", "extras7", "extras8", "extras9", "extras10",
		"extras11", "extras12", "extras13", "extras14", "extras15", "extras16",
		"extras17", "extras18", "extras19", "extras20", "extras21", "extras22",
		"extras23", "extras24", "extras25", "extras27", "extras28", "extras29",
		"extras30", "extras31", "extras32", "extras33", "extras34", "extras35",
		"extras36", "extras37", "extras38", "extras39", "extras40", "extras41",
		"extras42", "extras43", "extras44", "extras45", "extras46", "extras47",
		"extras48", "extras49", "extras50", "extras51", "extras52",
		"icecream0","icecream1","icecream2","icecream3",
		"icecream4","icecream5","icecream6","icecream7",
		"icecream8","icecream9","icecream10","icecream11",
		"icecream12","icecream13","icecream14","icecream15",
		"icecream16","icecream17","icecream18","icecream19",
		"icecream20","icecream21","icecream22","icecream23",
		"icecream24","icecream25","icecream26","icecream27",
		"icecream28","icecream29","icecream30","icecream31",
		"icecream32","icecream33","icecream34","icecream35",
		"icecream36","icecream37","icecream38","icecream39",
		"icecream40","icecream41","icecream42","icecream43",
		"icecream44","icecream45","icecream46","icecream47",
		"icecream48","icecream49","icecream50","icecream51",
		"icecream52","icecream53","icecream54","icecream55",
		"icecream56","icecream57","icecream58","icecream59",
		"icecream60","icecream61","icecream62","icecream63",
		"icecream64","icecream65","icecream66","icecream67",
		"icecream68","icecream69","icecream70","icecream71",
		"icecream72","icecream73","icecream74","icecream75",
		"icecream76","icecream77","icecream78","icecream79",
		"icecream80","icecream81","icecream82","icecream83",
		"icecream84","icecream85","icecream86","icecream87",
		"icecream88","icecream89","icecream90","icecream91",
		"icecream92","icecream93","icecream94","icecream95",
		"icecream96","icecream97","icecream98","icecream99",
		"icecream100",
		"goodies1","goodies2","goodies3","goodies4",
		"goodies5","goodies6","goodies7","goodies8",
		"goodies9","goodies10","goodies11","goodies12",
		"goodies13","goodies14","goodies15","goodies16",
		"goodies17","goodies18","goodies19","goodies20",
		"goodies21","goodies22","goodies23","goodies24",
		"goodies25","goodies26","goodies27","goodies28",
		"goodies29","goodies30","goodies31","goodies32",
		"goodies33","goodies34","goodies35","goodies36",
		"goodies37" };
	public static int objList20NumReq = 100;
	

}
