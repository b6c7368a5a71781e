/*
 * Builds a fixed catalogue of game items as eight public static arrays of ItemsList records, one
 * array per category, filled once when the class is first initialized. Each entry is made by the
 * single constructor, which copies its seven arguments into public fields. Each array uses one
 * Category number, in listing order: dishList 0, icecreamList 1, skrupsList 2, toppingsList 3,
 * goodiesList 4, grossoutList 5, extrasList 6, wallList 7. Within an array only ID and Image
 * change from entry to entry. The arrays and the fields are public and not final, so every caller
 * reads and can change the same shared objects.
 */
package com.game.sundaemaker;

/**
 * The class is final, so it cannot be subclassed, but its instances and its static arrays can
 * still be changed. The arrays are built in the order they are written, during class
 * initialization, and each element is one constructor call. Their lengths are dishList 22,
 * icecreamList 111, skrupsList 40, toppingsList 27, goodiesList 38, grossoutList 42, extrasList 53
 * and wallList 19. Reading past those bounds, for example wallList[19], throws
 * ArrayIndexOutOfBoundsException. Every entry passes DrawStyle "drag", GroupId 0, an empty
 * ItemName and Premium false.
 */
public final class ItemsList {
	/**
	 * Holds the number of the array the entry was written into, from 0 for dishList up to 7 for
	 * wallList. This matters because the same ID values appear in several arrays, so ID alone does
	 * not identify one entry. For example, ID 1001 sits at index 3 of all eight arrays. Category 3
	 * with ID 1001 narrows that to toppingsList[3], whose Image is "toppings3". The constructor
	 * does not check the value, so a number outside 0 to 7 would be stored unchanged.
	 */
	public int Category;
	/**
	 * Every shown entry passes the literal "drag". Java interns identical string literals, so all
	 * of these entries refer to one String instance. The constructor keeps whatever reference it
	 * receives. A different or null value written into an array would be stored as given, with no
	 * check.
	 */
	public String DrawStyle;
	/**
	 * This is 0 in every shown entry, so within this catalogue it never separates one entry from
	 * another. It is a second int parameter next to id in the constructor, and that placement
	 * makes the two easy to swap by mistake.
	 */
	public int GroupId;
	/**
	 * A numeric code for each entry. Positions 0 to 17 of every array carry the same sequence:
	 * 1008, 1034, 1023, 1001, 1003, 1002, 1011, 1009, 1013, 1033, 1004, 1022, 1016, 1005, 1029,
	 * 1028, 1014, 1007. So index 0 holds 1008 and index 17 holds 1007 in each array. Past position
	 * 17 the values move into other blocks such as 11xx, 12xx, 18xx and 20xx. Across all arrays
	 * they range from 1001 to 2108. Uniqueness is not enforced anywhere in this class.
	 */
	public int ID;
	/**
	 * The asset key for the entry. It is the array's prefix followed by a number, for example
	 * "front_dish0" for dishList[0] or "wall18" for wallList[18], the last wall entry. The string
	 * is stored as the reference passed in. Null would be accepted just as readily as a real key,
	 * because the constructor does no checking.
	 */
	public String Image;
	/**
	 * Every shown entry passes an empty literal, so reading this field gives a zero-length String
	 * rather than null. Like the other String fields, it holds exactly the reference the
	 * constructor was given.
	 */
	public String ItemName;
	/**
	 * This is false in every shown entry. A boolean field would also default to false if it were
	 * never assigned, but the constructor always sets it explicitly from its last argument.
	 */
	public boolean Premium;

	/*			DISHLIST				*/
	public static ItemsList[] dishList ={
		new ItemsList( 0, "drag", 0, 1008, "front_dish0", "", false ),
		new ItemsList( 0, "drag", 0, 1034, "front_dish1", "", false ),
		new ItemsList( 0, "drag", 0, 1023, "front_dish2", "", false ),
		new ItemsList( 0, "drag", 0, 1001, "front_dish3", "", false ),
		new ItemsList( 0, "drag", 0, 1003, "front_dish4", "", false ),
		new ItemsList( 0, "drag", 0, 1002, "front_dish5", "", false ),
		new ItemsList( 0, "drag", 0, 1011, "front_dish6", "", false ),
		new ItemsList( 0, "drag", 0, 1009, "front_dish7", "", false ),
		new ItemsList( 0, "drag", 0, 1013, "front_dish8", "", false ),
		new ItemsList( 0, "drag", 0, 1033, "front_dish9", "", false ),
		new ItemsList( 0, "drag", 0, 1004, "front_dish10", "", false ),
		new ItemsList( 0, "drag", 0, 1022, "front_dish11", "", false ),
		new ItemsList( 0, "drag", 0, 1016, "front_dish12", "", false ),
		new ItemsList( 0, "drag", 0, 1005, "front_dish13", "", false ),
		new ItemsList( 0, "drag", 0, 1029, "front_dish14", "", false ),
		new ItemsList( 0, "drag", 0, 1028, "front_dish15", "", false ),
		new ItemsList( 0, "drag", 0, 1014, "front_dish16", "", false ),
		new ItemsList( 0, "drag", 0, 1007, "front_dish17", "", false ),
		new ItemsList( 0, "drag", 0, 1107, "front_dish18", "", false ),
		new ItemsList( 0, "drag", 0, 1407, "front_dish19", "", false ),
		new ItemsList( 0, "drag", 0, 1307, "front_dish20", "", false ),
		new ItemsList( 0, "drag", 0, 1207, "front_dish21", "", false )
	};
	
	/*			ICESCREAMLIST				*/
	public static ItemsList[] icecreamList ={
		new ItemsList( 1, "drag", 0, 1008, "icecream0", "", false ),
		new ItemsList( 1, "drag", 0, 1034, "icecream1", "", false ),
		new ItemsList( 1, "drag", 0, 1023, "icecream2", "", false ),
		new ItemsList( 1, "drag", 0, 1001, "icecream3", "", false ),
		new ItemsList( 1, "drag", 0, 1003, "icecream4", "", false ),
		new ItemsList( 1, "drag", 0, 1002, "icecream5", "", false ),
		new ItemsList( 1, "drag", 0, 1011, "icecream6", "", false ),
		new ItemsList( 1, "drag", 0, 1009, "icecream7", "", false ),
		new ItemsList( 1, "drag", 0, 1013, "icecream8", "", false ),
		new ItemsList( 1, "drag", 0, 1033, "icecream9", "", false ),
		new ItemsList( 1, "drag", 0, 1004, "icecream10", "", false ),
		new ItemsList( 1, "drag", 0, 1022, "icecream11", "", false ),
		new ItemsList( 1, "drag", 0, 1016, "icecream12", "", false ),
		new ItemsList( 1, "drag", 0, 1005, "icecream13", "", false ),
		new ItemsList( 1, "drag", 0, 1029, "icecream14", "", false ),
		new ItemsList( 1, "drag", 0, 1028, "icecream15", "", false ),
		new ItemsList( 1, "drag", 0, 1014, "icecream16", "", false ),
		new ItemsList( 1, "drag", 0, 1007, "icecream17", "", false ),
		new ItemsList( 1, "drag", 0, 1108, "icecream18", "", false ),
		new ItemsList( 1, "drag", 0, 1134, "icecream19", "", false ),
		new ItemsList( 1, "drag", 0, 1123, "icecream20", "", false ),
		new ItemsList( 1, "drag", 0, 1101, "icecream21", "", false ),
		new ItemsList( 1, "drag", 0, 1103, "icecream22", "", false ),
		new ItemsList( 1, "drag", 0, 1102, "icecream23", "", false ),
		new ItemsList( 1, "drag", 0, 1111, "icecream24", "", false ),
		new ItemsList( 1, "drag", 0, 1109, "icecream25", "", false ),
		new ItemsList( 1, "drag", 0, 1113, "icecream26", "", false ),
		new ItemsList( 1, "drag", 0, 1133, "icecream27", "", false ),
		new ItemsList( 1, "drag", 0, 1104, "icecream28", "", false ),
		new ItemsList( 1, "drag", 0, 1122, "icecream29", "", false ),
		new ItemsList( 1, "drag", 0, 1116, "icecream30", "", false ),
		new ItemsList( 1, "drag", 0, 1105, "icecream31", "", false ),
		new ItemsList( 1, "drag", 0, 1129, "icecream32", "", false ),
		new ItemsList( 1, "drag", 0, 1128, "icecream33", "", false ),
		new ItemsList( 1, "drag", 0, 1114, "icecream34", "", false ),
		new ItemsList( 1, "drag", 0, 1107, "icecream35", "", false ),
		new ItemsList( 1, "drag", 0, 1208, "icecream36", "", false ),
		new ItemsList( 1, "drag", 0, 1234, "icecream37", "", false ),
		new ItemsList( 1, "drag", 0, 1223, "icecream38", "", false ),
		new ItemsList( 1, "drag", 0, 1201, "icecream39", "", false ),
		new ItemsList( 1, "drag", 0, 1203, "icecream40", "", false ),
		new ItemsList( 1, "drag", 0, 1202, "icecream41", "", false ),
		new ItemsList( 1, "drag", 0, 1211, "icecream42", "", false ),
		new ItemsList( 1, "drag", 0, 1209, "icecream43", "", false ),
		new ItemsList( 1, "drag", 0, 1213, "icecream44", "", false ),
		new ItemsList( 1, "drag", 0, 1233, "icecream45", "", false ),
		new ItemsList( 1, "drag", 0, 1204, "icecream46", "", false ),
		new ItemsList( 1, "drag", 0, 1222, "icecream47", "", false ),
		new ItemsList( 1, "drag", 0, 1216, "icecream48", "", false ),
		new ItemsList( 1, "drag", 0, 1205, "icecream49", "", false ),
		new ItemsList( 1, "drag", 0, 1229, "icecream50", "", false ),
		new ItemsList( 1, "drag", 0, 1228, "icecream51", "", false ),
		new ItemsList( 1, "drag", 0, 1323, "icecream52", "", false ),
		new ItemsList( 1, "drag", 0, 1301, "icecream53", "", false ),
		new ItemsList( 1, "drag", 0, 1303, "icecream54", "", false ),
		new ItemsList( 1, "drag", 0, 1302, "icecream55", "", false ),
		new ItemsList( 1, "drag", 0, 1311, "icecream56", "", false ),
		new ItemsList( 1, "drag", 0, 1309, "icecream57", "", false ),
		new ItemsList( 1, "drag", 0, 1313, "icecream58", "", false ),
		new ItemsList( 1, "drag", 0, 1333, "icecream59", "", false ),
		new ItemsList( 1, "drag", 0, 1304, "icecream60", "", false ),
		new ItemsList( 1, "drag", 0, 1322, "icecream71", "", false ),
		new ItemsList( 1, "drag", 0, 1316, "icecream72", "", false ),
		new ItemsList( 1, "drag", 0, 1305, "icecream73", "", false ),
		new ItemsList( 1, "drag", 0, 1329, "icecream74", "", false ),
		new ItemsList( 1, "drag", 0, 1328, "icecream75", "", false ),
		new ItemsList( 1, "drag", 0, 1314, "icecream76", "", false ),
		new ItemsList( 1, "drag", 0, 1307, "icecream77", "", false ),
		new ItemsList( 1, "drag", 0, 1308, "icecream78", "", false ),
		new ItemsList( 1, "drag", 0, 1334, "icecream79", "", false ),
		new ItemsList( 1, "drag", 0, 1323, "icecream80", "", false ),
		new ItemsList( 1, "drag", 0, 1401, "icecream81", "", false ),
		new ItemsList( 1, "drag", 0, 1403, "icecream82", "", false ),
		new ItemsList( 1, "drag", 0, 1402, "icecream83", "", false ),
		new ItemsList( 1, "drag", 0, 1411, "icecream84", "", false ),
		new ItemsList( 1, "drag", 0, 1409, "icecream85", "", false ),
		new ItemsList( 1, "drag", 0, 1413, "icecream86", "", false ),
		new ItemsList( 1, "drag", 0, 1433, "icecream87", "", false ),
		new ItemsList( 1, "drag", 0, 1404, "icecream88", "", false ),
		new ItemsList( 1, "drag", 0, 1422, "icecream89", "", false ),
		new ItemsList( 1, "drag", 0, 1523, "icecream90", "", false ),
		new ItemsList( 1, "drag", 0, 1501, "icecream91", "", false ),
		new ItemsList( 1, "drag", 0, 1503, "icecream92", "", false ),
		new ItemsList( 1, "drag", 0, 1502, "icecream93", "", false ),
		new ItemsList( 1, "drag", 0, 1511, "icecream94", "", false ),
		new ItemsList( 1, "drag", 0, 1509, "icecream95", "", false ),
		new ItemsList( 1, "drag", 0, 1513, "icecream96", "", false ),
		new ItemsList( 1, "drag", 0, 1533, "icecream97", "", false ),
		new ItemsList( 1, "drag", 0, 1504, "icecream98", "", false ),
		new ItemsList( 1, "drag", 0, 1522, "icecream99", "", false ),
		new ItemsList( 1, "drag", 0, 1808, "icecream100", "", false ),
		new ItemsList( 1, "drag", 0, 1834, "icecream101", "", false ),
		new ItemsList( 1, "drag", 0, 1883, "icecream102", "", false ),
		new ItemsList( 1, "drag", 0, 1801, "icecream103", "", false ),
		new ItemsList( 1, "drag", 0, 1803, "icecream104", "", false ),
		new ItemsList( 1, "drag", 0, 1802, "icecream105", "", false ),
		new ItemsList( 1, "drag", 0, 1811, "icecream106", "", false ),
		new ItemsList( 1, "drag", 0, 1809, "icecream107", "", false ),
		new ItemsList( 1, "drag", 0, 1813, "icecream108", "", false ),
		new ItemsList( 1, "drag", 0, 1833, "icecream109", "", false ),
		new ItemsList( 1, "drag", 0, 1804, "icecream110", "", false ),
		new ItemsList( 1, "drag", 0, 1822, "icecream111", "", false ),
		new ItemsList( 1, "drag", 0, 1816, "icecream112", "", false ),
		new ItemsList( 1, "drag", 0, 1805, "icecream113", "", false ),
		new ItemsList( 1, "drag", 0, 1829, "icecream114", "", false ),
		new ItemsList( 1, "drag", 0, 1828, "icecream115", "", false ),
		new ItemsList( 1, "drag", 0, 1814, "icecream116", "", false ),
		new ItemsList( 1, "drag", 0, 1807, "icecream117", "", false ),
		new ItemsList( 1, "drag", 0, 1808, "icecream118", "", false ),
		new ItemsList( 1, "drag", 0, 1834, "icecream119", "", false ),
		new ItemsList( 1, "drag", 0, 1823, "icecream120", "", false )
	};
	
	/*			SKRUPSLIST				*/
	public static ItemsList[] skrupsList ={
		new ItemsList( 2, "drag", 0, 1008, "skrups0", "", false ),
		new ItemsList( 2, "drag", 0, 1034, "skrups1", "", false ),
		new ItemsList( 2, "drag", 0, 1023, "skrups2", "", false ),
		new ItemsList( 2, "drag", 0, 1001, "skrups3", "", false ),
		new ItemsList( 2, "drag", 0, 1003, "skrups4", "", false ),
		new ItemsList( 2, "drag", 0, 1002, "skrups5", "", false ),
		new ItemsList( 2, "drag", 0, 1011, "skrups6", "", false ),
		new ItemsList( 2, "drag", 0, 1009, "skrups7", "", false ),
		new ItemsList( 2, "drag", 0, 1013, "skrups8", "", false ),
		new ItemsList( 2, "drag", 0, 1033, "skrups9", "", false ),
		new ItemsList( 2, "drag", 0, 1004, "skrups10", "", false ),
		new ItemsList( 2, "drag", 0, 1022, "skrups11", "", false ),
		new ItemsList( 2, "drag", 0, 1016, "skrups12", "", false ),
		new ItemsList( 2, "drag", 0, 1005, "skrups13", "", false ),
		new ItemsList( 2, "drag", 0, 1029, "skrups14", "", false ),
		new ItemsList( 2, "drag", 0, 1028, "skrups15", "", false ),
		new ItemsList( 2, "drag", 0, 1014, "skrups16", "", false ),
		new ItemsList( 2, "drag", 0, 1007, "skrups17", "", false ),
		new ItemsList( 2, "drag", 0, 1108, "skrups18", "", false ),
		new ItemsList( 2, "drag", 0, 1134, "skrups19", "", false ),
		new ItemsList( 2, "drag", 0, 1123, "skrups20", "", false ),
		new ItemsList( 2, "drag", 0, 1101, "skrups21", "", false ),
		new ItemsList( 2, "drag", 0, 1103, "skrups22", "", false ),
		new ItemsList( 2, "drag", 0, 1102, "skrups23", "", false ),
		new ItemsList( 2, "drag", 0, 1111, "skrups24", "", false ),
		new ItemsList( 2, "drag", 0, 1109, "skrups25", "", false ),
		new ItemsList( 2, "drag", 0, 1113, "skrups26", "", false ),
		new ItemsList( 2, "drag", 0, 1133, "skrups27", "", false ),
		new ItemsList( 2, "drag", 0, 1104, "skrups28", "", false ),
		new ItemsList( 2, "drag", 0, 1122, "skrups29", "", false ),
		new ItemsList( 2, "drag", 0, 2108, "skrups30", "", false ),
		new ItemsList( 2, "drag", 0, 2034, "skrups31", "", false ),
		new ItemsList( 2, "drag", 0, 2023, "skrups32", "", false ),
		new ItemsList( 2, "drag", 0, 2001, "skrups33", "", false ),
		new ItemsList( 2, "drag", 0, 2003, "skrups34", "", false ),
		new ItemsList( 2, "drag", 0, 2002, "skrups35", "", false ),
		new ItemsList( 2, "drag", 0, 2011, "skrups36", "", false ),
		new ItemsList( 2, "drag", 0, 2009, "skrups37", "", false ),
		new ItemsList( 2, "drag", 0, 2013, "skrups38", "", false ),
		new ItemsList( 2, "drag", 0, 2033, "skrups39", "", false )
	};	
	
	/*			TOPPINGSLIST				*/
	public static ItemsList[] toppingsList ={
		new ItemsList( 3, "drag", 0, 1008, "toppings0", "", false ),
		new ItemsList( 3, "drag", 0, 1034, "toppings1", "", false ),
		new ItemsList( 3, "drag", 0, 1023, "toppings2", "", false ),
		new ItemsList( 3, "drag", 0, 1001, "toppings3", "", false ),
		new ItemsList( 3, "drag", 0, 1003, "toppings4", "", false ),
		new ItemsList( 3, "drag", 0, 1002, "toppings5", "", false ),
		new ItemsList( 3, "drag", 0, 1011, "toppings6", "", false ),
		new ItemsList( 3, "drag", 0, 1009, "toppings7", "", false ),
		new ItemsList( 3, "drag", 0, 1013, "toppings8", "", false ),
		new ItemsList( 3, "drag", 0, 1033, "toppings9", "", false ),
		new ItemsList( 3, "drag", 0, 1004, "toppings10", "", false ),
		new ItemsList( 3, "drag", 0, 1022, "toppings11", "", false ),
		new ItemsList( 3, "drag", 0, 1016, "toppings12", "", false ),
		new ItemsList( 3, "drag", 0, 1005, "toppings13", "", false ),
		new ItemsList( 3, "drag", 0, 1029, "toppings14", "", false ),
		new ItemsList( 3, "drag", 0, 1028, "toppings15", "", false ),
		new ItemsList( 3, "drag", 0, 1014, "toppings16", "", false ),
		new ItemsList( 3, "drag", 0, 1007, "toppings17", "", false ),
		new ItemsList( 3, "drag", 0, 1108, "toppings18", "", false ),
		new ItemsList( 3, "drag", 0, 1134, "toppings19", "", false ),
		new ItemsList( 3, "drag", 0, 1123, "toppings20", "", false ),
		new ItemsList( 3, "drag", 0, 1101, "toppings21", "", false ),
		new ItemsList( 3, "drag", 0, 1103, "toppings22", "", false ),
		new ItemsList( 3, "drag", 0, 1102, "toppings23", "", false ),
		new ItemsList( 3, "drag", 0, 1111, "toppings24", "", false ),
		new ItemsList( 3, "drag", 0, 1109, "toppings25", "", false ),
		new ItemsList( 3, "drag", 0, 1113, "toppings26", "", false )
	};		
	
	/*			GOODIESLIST				*/
	public static ItemsList[] goodiesList ={
		new ItemsList( 4, "drag", 0, 1008, "goodies0", "", false ),
		new ItemsList( 4, "drag", 0, 1034, "goodies1", "", false ),
		new ItemsList( 4, "drag", 0, 1023, "goodies2", "", false ),
		new ItemsList( 4, "drag", 0, 1001, "goodies3", "", false ),
		new ItemsList( 4, "drag", 0, 1003, "goodies4", "", false ),
		new ItemsList( 4, "drag", 0, 1002, "goodies5", "", false ),
		new ItemsList( 4, "drag", 0, 1011, "goodies6", "", false ),
		new ItemsList( 4, "drag", 0, 1009, "goodies7", "", false ),
		new ItemsList( 4, "drag", 0, 1013, "goodies8", "", false ),
		new ItemsList( 4, "drag", 0, 1033, "goodies9", "", false ),
		new ItemsList( 4, "drag", 0, 1004, "goodies10", "", false ),
		new ItemsList( 4, "drag", 0, 1022, "goodies11", "", false ),
		new ItemsList( 4, "drag", 0, 1016, "goodies12", "", false ),
		new ItemsList( 4, "drag", 0, 1005, "goodies13", "", false ),
		new ItemsList( 4, "drag", 0, 1029, "goodies14", "", false ),
		new ItemsList( 4, "drag", 0, 1028, "goodies15", "", false ),
		new ItemsList( 4, "drag", 0, 1014, "goodies16", "", false ),
		new ItemsList( 4, "drag", 0, 1007, "goodies17", "", false ),
		new ItemsList( 4, "drag", 0, 1108, "goodies18", "", false ),
		new ItemsList( 4, "drag", 0, 1134, "goodies19", "", false ),
		new ItemsList( 4, "drag", 0, 1123, "goodies20", "", false ),
		new ItemsList( 4, "drag", 0, 1101, "goodies21", "", false ),
		new ItemsList( 4, "drag", 0, 1103, "goodies22", "", false ),
		new ItemsList( 4, "drag", 0, 1102, "goodies23", "", false ),
		new ItemsList( 4, "drag", 0, 1111, "goodies24", "", false ),
		new ItemsList( 4, "drag", 0, 1109, "goodies25", "", false ),
		new ItemsList( 4, "drag", 0, 1113, "goodies26", "", false ),
		new ItemsList( 4, "drag", 0, 1133, "goodies27", "", false ),
		new ItemsList( 4, "drag", 0, 1104, "goodies28", "", false ),
		new ItemsList( 4, "drag", 0, 1122, "goodies29", "", false ),
		new ItemsList( 4, "drag", 0, 1116, "goodies30", "", false ),
		new ItemsList( 4, "drag", 0, 1105, "goodies31", "", false ),
		new ItemsList( 4, "drag", 0, 1129, "goodies32", "", false ),
		new ItemsList( 4, "drag", 0, 1128, "goodies33", "", false ),
		new ItemsList( 4, "drag", 0, 1114, "goodies34", "", false ),
		new ItemsList( 4, "drag", 0, 1107, "goodies35", "", false ),
		new ItemsList( 4, "drag", 0, 1208, "goodies36", "", false ),
		new ItemsList( 4, "drag", 0, 1234, "goodies37", "", false )
	};		
	
	/*			GROSSOUTLIST				*/
	public static ItemsList[] grossoutList ={
		new ItemsList( 5, "drag", 0, 1008, "grossout0", "", false ),
		new ItemsList( 5, "drag", 0, 1034, "grossout1", "", false ),
		new ItemsList( 5, "drag", 0, 1023, "grossout2", "", false ),
		new ItemsList( 5, "drag", 0, 1001, "grossout3", "", false ),
		new ItemsList( 5, "drag", 0, 1003, "grossout4", "", false ),
		new ItemsList( 5, "drag", 0, 1002, "grossout5", "", false ),
		new ItemsList( 5, "drag", 0, 1011, "grossout6", "", false ),
		new ItemsList( 5, "drag", 0, 1009, "grossout7", "", false ),
		new ItemsList( 5, "drag", 0, 1013, "grossout8", "", false ),
		new ItemsList( 5, "drag", 0, 1033, "grossout9", "", false ),
		new ItemsList( 5, "drag", 0, 1004, "grossout10", "", false ),
		new ItemsList( 5, "drag", 0, 1022, "grossout11", "", false ),
		new ItemsList( 5, "drag", 0, 1016, "grossout12", "", false ),
		new ItemsList( 5, "drag", 0, 1005, "grossout13", "", false ),
		new ItemsList( 5, "drag", 0, 1029, "grossout14", "", false ),
		new ItemsList( 5, "drag", 0, 1028, "grossout15", "", false ),
		new ItemsList( 5, "drag", 0, 1014, "grossout16", "", false ),
		new ItemsList( 5, "drag", 0, 1007, "grossout17", "", false ),
		new ItemsList( 5, "drag", 0, 1108, "grossout18", "", false ),
		new ItemsList( 5, "drag", 0, 1134, "grossout19", "", false ),
		new ItemsList( 5, "drag", 0, 1123, "grossout20", "", false ),
		new ItemsList( 5, "drag", 0, 1101, "grossout21", "", false ),
		new ItemsList( 5, "drag", 0, 1103, "grossout22", "", false ),
		new ItemsList( 5, "drag", 0, 1102, "grossout23", "", false ),
		new ItemsList( 5, "drag", 0, 1111, "grossout24", "", false ),
		new ItemsList( 5, "drag", 0, 1109, "grossout25", "", false ),
		new ItemsList( 5, "drag", 0, 1113, "grossout26", "", false ),
		new ItemsList( 5, "drag", 0, 1133, "grossout27", "", false ),
		new ItemsList( 5, "drag", 0, 1104, "grossout28", "", false ),
		new ItemsList( 5, "drag", 0, 1122, "grossout29", "", false ),
		new ItemsList( 5, "drag", 0, 1116, "grossout30", "", false ),
		new ItemsList( 5, "drag", 0, 1105, "grossout31", "", false ),
		new ItemsList( 5, "drag", 0, 1129, "grossout32", "", false ),
		new ItemsList( 5, "drag", 0, 1128, "grossout33", "", false ),
		new ItemsList( 5, "drag", 0, 1114, "grossout34", "", false ),
		new ItemsList( 5, "drag", 0, 1107, "grossout35", "", false ),
		new ItemsList( 5, "drag", 0, 1208, "grossout36", "", false ),
		new ItemsList( 5, "drag", 0, 1234, "grossout37", "", false ),
		new ItemsList( 5, "drag", 0, 1223, "grossout38", "", false ),
		new ItemsList( 5, "drag", 0, 1201, "grossout39", "", false ),
		new ItemsList( 5, "drag", 0, 1203, "grossout40", "", false ),
		new ItemsList( 5, "drag", 0, 1202, "grossout41", "", false )
	};		
	
	/*			EXTRASLIST				*/
	public static ItemsList[] extrasList ={
		new ItemsList( 6, "drag", 0, 1008, "extras0", "", false ),
		new ItemsList( 6, "drag", 0, 1034, "extras1", "", false ),
		new ItemsList( 6, "drag", 0, 1023, "extras2", "", false ),
		new ItemsList( 6, "drag", 0, 1001, "extras3", "", false ),
		new ItemsList( 6, "drag", 0, 1003, "extras4", "", false ),
		new ItemsList( 6, "drag", 0, 1002, "extras5", "", false ),
		new ItemsList( 6, "drag", 0, 1011, "extras6", "", false ),
		new ItemsList( 6, "drag", 0, 1009, "extras7", "", false ),
		new ItemsList( 6, "drag", 0, 1013, "extras8", "", false ),
		new ItemsList( 6, "drag", 0, 1033, "extras9", "", false ),
		new ItemsList( 6, "drag", 0, 1004, "extras10", "", false ),
		new ItemsList( 6, "drag", 0, 1022, "extras11", "", false ),
		new ItemsList( 6, "drag", 0, 1016, "extras12", "", false ),
		new ItemsList( 6, "drag", 0, 1005, "extras13", "", false ),
		new ItemsList( 6, "drag", 0, 1029, "extras14", "", false ),
		new ItemsList( 6, "drag", 0, 1028, "extras15", "", false ),
		new ItemsList( 6, "drag", 0, 1014, "extras16", "", false ),
		new ItemsList( 6, "drag", 0, 1007, "extras17", "", false ),
		new ItemsList( 6, "drag", 0, 1108, "extras18", "", false ),
		new ItemsList( 6, "drag", 0, 1134, "extras19", "", false ),
		new ItemsList( 6, "drag", 0, 1123, "extras20", "", false ),
		new ItemsList( 6, "drag", 0, 1101, "extras21", "", false ),
		new ItemsList( 6, "drag", 0, 1103, "extras22", "", false ),
		new ItemsList( 6, "drag", 0, 1102, "extras23", "", false ),
		new ItemsList( 6, "drag", 0, 1111, "extras24", "", false ),
		new ItemsList( 6, "drag", 0, 1109, "extras25", "", false ),
		new ItemsList( 6, "drag", 0, 1113, "extras26", "", false ),
		new ItemsList( 6, "drag", 0, 1133, "extras27", "", false ),
		new ItemsList( 6, "drag", 0, 1104, "extras28", "", false ),
		new ItemsList( 6, "drag", 0, 1122, "extras29", "", false ),
		new ItemsList( 6, "drag", 0, 1116, "extras30", "", false ),
		new ItemsList( 6, "drag", 0, 1105, "extras31", "", false ),
		new ItemsList( 6, "drag", 0, 1129, "extras32", "", false ),
		new ItemsList( 6, "drag", 0, 1128, "extras33", "", false ),
		new ItemsList( 6, "drag", 0, 1114, "extras34", "", false ),
		new ItemsList( 6, "drag", 0, 1107, "extras35", "", false ),
		new ItemsList( 6, "drag", 0, 1208, "extras36", "", false ),
		new ItemsList( 6, "drag", 0, 1234, "extras37", "", false ),
		new ItemsList( 6, "drag", 0, 1223, "extras38", "", false ),
		new ItemsList( 6, "drag", 0, 1201, "extras39", "", false ),
		new ItemsList( 6, "drag", 0, 1203, "extras40", "", false ),
		new ItemsList( 6, "drag", 0, 1202, "extras41", "", false ),
		new ItemsList( 6, "drag", 0, 1211, "extras42", "", false ),
		new ItemsList( 6, "drag", 0, 1209, "extras43", "", false ),
		new ItemsList( 6, "drag", 0, 1213, "extras44", "", false ),
		new ItemsList( 6, "drag", 0, 1233, "extras45", "", false ),
		new ItemsList( 6, "drag", 0, 1204, "extras46", "", false ),
		new ItemsList( 6, "drag", 0, 1222, "extras47", "", false ),
		new ItemsList( 6, "drag", 0, 1216, "extras48", "", false ),
		new ItemsList( 6, "drag", 0, 1205, "extras49", "", false ),
		new ItemsList( 6, "drag", 0, 1229, "extras50", "", false ),
		new ItemsList( 6, "drag", 0, 1228, "extras51", "", false ),
		new ItemsList( 6, "drag", 0, 1323, "extras52", "", false )
	};		
	
	/*			WALLLIST				*/
	public static ItemsList[] wallList ={
		new ItemsList( 7, "drag", 0, 1008, "wall0", "", false ),
		new ItemsList( 7, "drag", 0, 1034, "wall1", "", false ),
		new ItemsList( 7, "drag", 0, 1023, "wall2", "", false ),
		new ItemsList( 7, "drag", 0, 1001, "wall3", "", false ),
		new ItemsList( 7, "drag", 0, 1003, "wall4", "", false ),
		new ItemsList( 7, "drag", 0, 1002, "wall5", "", false ),
		new ItemsList( 7, "drag", 0, 1011, "wall6", "", false ),
		new ItemsList( 7, "drag", 0, 1009, "wall7", "", false ),
		new ItemsList( 7, "drag", 0, 1013, "wall8", "", false ),
		new ItemsList( 7, "drag", 0, 1033, "wall9", "", false ),
		new ItemsList( 7, "drag", 0, 1004, "wall10", "", false ),
		new ItemsList( 7, "drag", 0, 1022, "wall11", "", false ),
		new ItemsList( 7, "drag", 0, 1016, "wall12", "", false ),
		new ItemsList( 7, "drag", 0, 1005, "wall13", "", false ),
		new ItemsList( 7, "drag", 0, 1029, "wall14", "", false ),
		new ItemsList( 7, "drag", 0, 1028, "wall15", "", false ),
		new ItemsList( 7, "drag", 0, 1014, "wall16", "", false ),
		new ItemsList( 7, "drag", 0, 1007, "wall17", "", false ),
		new ItemsList( 7, "drag", 0, 1108, "wall18", "", false )
	};		
	
	
	
	
	/**
	 * Takes the seven values positionally in the order category, drawStyle, groupId, id, image,
	 * itemName, premium, and every array element above relies on that order. groupId and id are
	 * both ints, so swapping them still compiles but gives a different record. For example, ( 0,
	 * "drag", 1008, 0, "front_dish0", "", false ) would set GroupId 1008 and ID 0. The constructor
	 * validates nothing and throws nothing, so ranges, duplicates and nulls are whatever the
	 * caller passes.
	 */
	public ItemsList( int category, String drawStyle, int groupId, int id, String image, String itemName, boolean premium )
	{
		// Before these assignments run, the fields hold Java defaults: 0 for the ints, null for
		// the Strings and false for the boolean. Each line sets one field, and no field depends on
		// another, so the order of the seven assignments does not change the result.
		Category = category;
		// Copies the String reference, not the characters. Strings are immutable, so sharing the
		// caller's instance cannot later change this entry's DrawStyle.
		DrawStyle = drawStyle;
		// Stored as given, with no range check. Every shown call passes 0 here.
		GroupId = groupId;
		// Stored as given, with no range check and no check against IDs already in use. Two
		// entries with the same ID, in the same array or in different arrays, are both kept.
		ID = id;
		// Copies the asset key reference unchanged. A null argument would leave Image null, and
		// code that later calls String methods on it would then throw NullPointerException.
		Image = image;
		// Copies the reference. The shown calls pass an empty literal here, never null.
		ItemName = itemName;
		// Last assignment. Once it finishes, the entry is fully set and is written into its array
		// slot by the static initializer that called this constructor.
		Premium = premium;
	}
}
