/*
 * Builds and serves a fixed in-memory table of 500 LevelDto entries, created on first use and
 * keyed by the integers 1 to 500. The two public lookups share the static map, and each builds it
 * through loadLevels while it is still null, so callers never need a separate setup call.
 * loadLevels also creates the comparator, which is why the list lookup must trigger the load
 * before it sorts. loadLevelById returns one stored entry by key, or null. loadListByCategoryId
 * scans every entry, keeps those whose getLevelId matches the argument, and returns them in
 * ascending getLevelId order.
 */
package com.beldavan.namsterlife.sqlight;

import android.content.Context;

import com.torsaria.android.utility.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static state and static methods, so every caller in the process shares one table, and
 * it stays built once it has been built.
 */
public class LevelDao {

	/**
	 * Shared table, null until the first public lookup. After loadLevels runs it holds keys 1 to
	 * 500 with no gaps, and each key equals the first constructor argument of its entry. No shown
	 * code writes to it outside loadLevels.
	 */
	private static HashMap<Integer, LevelDto> items;
	/**
	 * Set only inside loadLevels, together with items, so it is non-null once items is.
	 * loadListByCategoryId relies on that pairing when it passes this field to Collections.sort.
	 */
	private static LevelComparator comparator;

	/**
	 * Returns an item from the list of items depending on the id_level
	 * 
	 * @param id_level id of the level you want
	 * @return LevelDto, or null if there is none
	 */
	public static LevelDto loadLevelById(Integer id_level) {
		// Starts as null so that a null id and a missing key both fall through to the same return
		// without a separate branch.
		LevelDto item = null;

		// Lazy load: the first call from either public method fills the table, and later calls
		// skip this. The context comes from Util.applicationContext, and building the table reads
		// nothing from it.
		if (items == null) {
			loadLevels(Util.applicationContext);
		}
		// A null id short-circuits before containsKey, so it yields null instead of a map lookup.
		// For example, 250 finds an entry, while 0 or 501 give null because the keys run only from
		// 1 to 500.
		if (id_level != null && items.containsKey(id_level)) {
			// Hands back the stored instance itself, not a new object, so repeated calls with the
			// same key return the same LevelDto.
			item = items.get(id_level);
		}
		// The result is null for a null or unknown id, so callers must check it before using it.
		return item;
	}

	/**
	 * Returns the items whose level id equals the given value
	 * 
	 * @param p_id_category level id to match
	 * @return List of items, sorted by level id
	 */
	public static List<LevelDto> loadListByCategoryId(int p_id_category) {
		// A new list is made on every call, so the result is never null and is empty when nothing
		// matches.
		List<LevelDto> itemList = new ArrayList<LevelDto>();

		// This must run before both the loop and the sort, because it fills items and also sets
		// comparator. Without it, the loop would fail on a null map.
		if (items == null) {
			loadLevels(Util.applicationContext);
		}
		// HashMap iteration order is unspecified, so the order of matches collected here is
		// arbitrary until the sort below fixes it.
		Iterator<LevelDto> it = items.values().iterator();
		while (it.hasNext()) {
			// Each element is one of the stored LevelDto instances, which are shared with
			// loadLevelById callers and are not copied.
			LevelDto q = it.next();
			// Calling intValue turns the test into a numeric comparison instead of Integer
			// reference identity. It also means any entry whose getLevelId returned null would
			// throw a NullPointerException here. Passing 7 keeps exactly the entries whose
			// getLevelId() returns 7.
			if (q.getLevelId().intValue() == p_id_category) {
				// Every match is kept, so the scan visits all 500 entries on every call, whatever
				// the argument.
				itemList.add(q);
			}
		}
		// Sorts ascending by getLevelId through LevelComparator. Collections.sort is stable, so
		// entries with equal ids keep the arbitrary order of the map iteration above.
		Collections.sort(itemList, comparator);

		// The list belongs to the caller: adding or removing elements does not touch items, but
		// its elements are the shared table objects.
		return itemList;
	}

	/**
	 * Fills the fixed table of levels
	 * 
	 * @param context not used
	 */
	private static void loadLevels(Context context) {
		// Replaces the map outright rather than adding to it. Both callers reach this only while
		// items is null, so with sequential use the table is built once.
		items = new HashMap<Integer, LevelDto>();
		// Created here rather than at field declaration, so comparator is only set once a lookup
		// has triggered the load.
		comparator = new LevelComparator();

		// Entry 1 is the only one whose third argument is 10. Its second argument is 0, and its
		// fourth argument is 1, a value shared by entries 1 to 9.
		items.put(1, new LevelDto(1, 0, 10,1));
		// From here to entry 99 the third argument is 0. The second argument rises by growing
		// steps: 0, 2, 7, 15, 25, 37, giving differences of 2, 5, 8, 10 and 12.
		items.put(2, new LevelDto(2, 2, 0,1));
		items.put(3, new LevelDto(3, 7, 0,1)); 
		items.put(4, new LevelDto(4, 15, 0,1));			
		items.put(5, new LevelDto(5, 25, 0,1)); 	
		items.put(6, new LevelDto(6, 37, 0,1));			
		items.put(7, new LevelDto(7, 50, 0,1));			
		items.put(8, new LevelDto(8, 65, 0,1));				
		items.put(9, new LevelDto(9, 85, 0,1));
		// The fourth argument becomes 2 for entries 10 to 14. The step in the second argument
		// keeps growing, from 85 to 110 (25) and then to 140 (30).
		items.put(10, new LevelDto(10, 110, 0,2));
		items.put(11, new LevelDto(11, 140, 0,2));
		items.put(12, new LevelDto(12, 175,0,2)); 
		items.put(13, new LevelDto(13, 215, 0,2));		
		items.put(14, new LevelDto(14, 260, 0,2));
		// The fourth argument becomes 3 for entries 15 to 29. Steps grow by 5 per entry, so 260
		// plus 50 gives 310 and 310 plus 55 gives 365.
		items.put(15, new LevelDto(15, 310, 0,3));
		items.put(16, new LevelDto(16, 365, 0,3)); 
		items.put(17, new LevelDto(17, 425, 0,3));			
		items.put(18, new LevelDto(18, 490, 0,3));			
		items.put(19, new LevelDto(19, 560, 0,3));				
		items.put(20, new LevelDto(20, 635, 0,3));				
		items.put(21, new LevelDto(21, 720, 0,3));			
		items.put(22, new LevelDto(22, 815, 0,3)); 	
		items.put(23, new LevelDto(23, 920, 0,3));			
		items.put(24, new LevelDto(24, 1035, 0,3));
		// Steps widen to 125 here (1035 to 1160) and keep growing by 10 per entry up to entry 30.
		items.put(25, new LevelDto(25, 1160, 0,3));
		items.put(26, new LevelDto(26, 1295, 0,3)); 
		items.put(27, new LevelDto(27, 1440, 0,3));
		items.put(28, new LevelDto(28, 1595, 0,3));
		items.put(29, new LevelDto(29, 1760, 0,3));
		// The fourth argument becomes 4 for entries 30 to 44. The next entry jumps by 250, and
		// from 30 to 40 the second argument rises by a fixed 250, so 1935 plus 10 times 250 gives
		// 4435.
		items.put(30, new LevelDto(30, 1935, 0,4));
		items.put(31, new LevelDto(31, 2185, 0,4)); 
		items.put(32, new LevelDto(32, 2435, 0,4));
		items.put(33, new LevelDto(33, 2685, 0,4));
		items.put(34, new LevelDto(34, 2935, 0,4)); 
		items.put(35, new LevelDto(35, 3185, 0,4));
		items.put(36, new LevelDto(36, 3435, 0,4));
		items.put(37, new LevelDto(37, 3685, 0,4));
		items.put(38, new LevelDto(38, 3935, 0,4)); 
		items.put(39, new LevelDto(39, 4185, 0,4));
		items.put(40, new LevelDto(40, 4435, 0,4));
		// From entry 41 to entry 50 the step is a fixed 270: 4435 plus 270 gives 4705, and ten
		// such steps reach 7135 at entry 50.
		items.put(41, new LevelDto(41, 4705, 0,4));
		items.put(42, new LevelDto(42, 4975, 0,4)); 
		items.put(43, new LevelDto(43, 5245, 0,4));
		items.put(44, new LevelDto(44, 5515, 0,4));
		// The fourth argument becomes 5 here and stays 5 through entry 500.
		items.put(45, new LevelDto(45, 5785, 0,5));
		items.put(46, new LevelDto(46, 6055, 0,5)); 
		items.put(47, new LevelDto(47, 6325, 0,5));
		items.put(48, new LevelDto(48, 6595, 0,5));
		items.put(49, new LevelDto(49, 6865, 0,5));
		items.put(50, new LevelDto(50, 7135, 0,5)); 
		// From entry 51 to entry 70 the step is 300, so 7135 plus 20 times 300 gives 13135 at
		// entry 70.
		items.put(51, new LevelDto(51, 7435, 0,5));
		items.put(52, new LevelDto(52, 7735, 0,5));
		items.put(53, new LevelDto(53, 8035, 0,5));
		items.put(54, new LevelDto(54, 8335, 0,5)); 
		items.put(55, new LevelDto(55, 8635, 0,5));
		items.put(56, new LevelDto(56, 8935, 0,5));
		items.put(57, new LevelDto(57, 9235, 0,5));
		items.put(58, new LevelDto(58, 9535, 0,5)); 
		items.put(59, new LevelDto(59, 9835, 0,5));
		items.put(60, new LevelDto(60, 10135, 0,5));
		items.put(61, new LevelDto(61, 10435, 0,5));
		items.put(62, new LevelDto(62, 10735, 0, 5)); 
		items.put(63, new LevelDto(63, 11035, 0, 5));
		items.put(64, new LevelDto(64, 11335, 0, 5));
		items.put(65, new LevelDto(65, 11635, 0, 5));
		items.put(66, new LevelDto(66, 11935, 0, 5)); 
		items.put(67, new LevelDto(67, 12235, 0, 5));
		items.put(68, new LevelDto(68, 12535, 0, 5));
		items.put(69, new LevelDto(69, 12835, 0, 5));
		items.put(70, new LevelDto(70, 13135, 0, 5)); 
		// From entry 71 to entry 90 the step is 320, so 13135 plus 20 times 320 gives 19535 at
		// entry 90.
		items.put(71, new LevelDto(71, 13455, 0, 5));
		items.put(72, new LevelDto(72, 13775, 0, 5));
		items.put(73, new LevelDto(73, 14095, 0, 5));
		items.put(74, new LevelDto(74, 14415, 0, 5)); 
		items.put(75, new LevelDto(75, 14735, 0, 5));
		items.put(76, new LevelDto(76, 15055, 0, 5));
		items.put(77, new LevelDto(77, 15375, 0, 5));
		items.put(78, new LevelDto(78, 15695, 0, 5)); 
		items.put(79, new LevelDto(79, 16015, 0, 5));
		items.put(80, new LevelDto(80, 16335, 0, 5));
		items.put(81, new LevelDto(81, 16655, 0, 5));
		items.put(82, new LevelDto(82, 16975, 0, 5)); 
		items.put(83, new LevelDto(83, 17295, 0, 5));
		items.put(84, new LevelDto(84, 17615, 0, 5));
		items.put(85, new LevelDto(85, 17935, 0, 5));
		items.put(86, new LevelDto(86, 18255, 0, 5)); 
		items.put(87, new LevelDto(87, 18575, 0, 5));
		items.put(88, new LevelDto(88, 18895, 0, 5));
		items.put(89, new LevelDto(89, 19215, 0, 5));
		items.put(90, new LevelDto(90, 19535, 0, 5)); 
		// From entry 91 the step is 350, and it holds through entry 200. So 19535 plus 110 times
		// 350 gives 58035.
		items.put(91, new LevelDto(91, 19885, 0, 5));
		items.put(92, new LevelDto(92, 20235, 0, 5));
		items.put(93, new LevelDto(93, 20585, 0, 5));
		items.put(94, new LevelDto(94, 20935, 0, 5)); 
		items.put(95, new LevelDto(95, 21285, 0, 5));
		items.put(96, new LevelDto(96, 21635, 0, 5));
		items.put(97, new LevelDto(97, 21985, 0, 5));
		items.put(98, new LevelDto(98, 22335, 0, 5)); 
		items.put(99, new LevelDto(99, 22685, 0, 5));
		// The third argument switches from 0 to 500 here and stays 500 through entry 500. The
		// second argument still grows by 350, from 22685 to 23035.
		items.put(100, new LevelDto(100, 23035, 500, 5));
		items.put(101, new LevelDto(101, 23385, 500, 5));
		items.put(102, new LevelDto(102, 23735, 500, 5)); 
		items.put(103, new LevelDto(103, 24085, 500, 5));
		items.put(104, new LevelDto(104, 24435, 500, 5));
		items.put(105, new LevelDto(105, 24785, 500, 5));
		items.put(106, new LevelDto(106, 25135, 500, 5)); 
		items.put(107, new LevelDto(107, 25485, 500, 5));
		items.put(108, new LevelDto(108, 25835, 500, 5));
		items.put(109, new LevelDto(109, 26185, 500, 5));
		items.put(110, new LevelDto(110, 26535, 500, 5)); 
		items.put(111, new LevelDto(111, 26885, 500, 5));
		items.put(112, new LevelDto(112, 27235, 500, 5));
		items.put(113, new LevelDto(113, 27585, 500, 5));
		items.put(114, new LevelDto(114, 27935, 500, 5)); 
		items.put(115, new LevelDto(115, 28285, 500, 5));
		items.put(116, new LevelDto(116, 28635, 500, 5));
		items.put(117, new LevelDto(117, 28985, 500, 5));
		items.put(118, new LevelDto(118, 29335, 500, 5)); 
		items.put(119, new LevelDto(119, 29685, 500, 5));
		items.put(120, new LevelDto(120, 30035, 500, 5));
		items.put(121, new LevelDto(121, 30385, 500, 5));
		items.put(122, new LevelDto(122, 30735, 500, 5)); 
		items.put(123, new LevelDto(123, 31085, 500, 5));
		items.put(124, new LevelDto(124, 31435, 500, 5));
		items.put(125, new LevelDto(125, 31785, 500, 5));
		items.put(126, new LevelDto(126, 32135, 500, 5)); 
		items.put(127, new LevelDto(127, 32485, 500, 5));
		items.put(128, new LevelDto(128, 32835, 500, 5));
		items.put(129, new LevelDto(129, 33185, 500, 5));
		items.put(130, new LevelDto(130, 33535, 500, 5)); 
		items.put(131, new LevelDto(131, 33885, 500, 5));
		items.put(132, new LevelDto(132, 34235, 500, 5));
		items.put(133, new LevelDto(133, 34585, 500, 5));
		items.put(134, new LevelDto(134, 34935, 500, 5)); 
		items.put(135, new LevelDto(135, 35285, 500, 5));
		items.put(136, new LevelDto(136, 35635, 500, 5));
		items.put(137, new LevelDto(137, 35985, 500, 5));
		items.put(138, new LevelDto(138, 36335, 500, 5)); 
		items.put(139, new LevelDto(139, 36685, 500, 5));
		items.put(140, new LevelDto(140, 37035, 500, 5));
		items.put(141, new LevelDto(141, 37385, 500, 5));
		items.put(142, new LevelDto(142, 37735, 500, 5)); 
		items.put(143, new LevelDto(143, 38085, 500, 5));
		items.put(144, new LevelDto(144, 38435, 500, 5));
		items.put(145, new LevelDto(145, 38785, 500, 5));
		items.put(146, new LevelDto(146, 39135, 500, 5)); 
		items.put(147, new LevelDto(147, 39485, 500, 5));
		items.put(148, new LevelDto(148, 39835, 500, 5));
		items.put(149, new LevelDto(149, 40185, 500, 5));
		items.put(150, new LevelDto(150, 40535, 500, 5)); 
		items.put(151, new LevelDto(151, 40885, 500, 5));
		items.put(152, new LevelDto(152, 41235, 500, 5));
		items.put(153, new LevelDto(153, 41585, 500, 5));
		items.put(154, new LevelDto(154, 41935, 500, 5)); 
		items.put(155, new LevelDto(155, 42285, 500, 5));
		items.put(156, new LevelDto(156, 42635, 500, 5));
		items.put(157, new LevelDto(157, 42985, 500, 5));
		items.put(158, new LevelDto(158, 43335, 500, 5)); 
		items.put(159, new LevelDto(159, 43685, 500, 5));
		items.put(160, new LevelDto(160, 44035, 500, 5));
		items.put(161, new LevelDto(161, 44385, 500, 5));
		items.put(162, new LevelDto(162, 44735, 500, 5)); 
		items.put(163, new LevelDto(163, 45085, 500, 5));
		items.put(164, new LevelDto(164, 45435, 500, 5));
		items.put(165, new LevelDto(165, 45785, 500, 5));
		items.put(166, new LevelDto(166, 46135, 500, 5)); 
		items.put(167, new LevelDto(167, 46485, 500, 5));
		items.put(168, new LevelDto(168, 46835, 500, 5));
		items.put(169, new LevelDto(169, 47185, 500, 5));
		items.put(170, new LevelDto(170, 47535, 500, 5)); 
		items.put(171, new LevelDto(171, 47885, 500, 5));
		items.put(172, new LevelDto(172, 48235, 500, 5));
		items.put(173, new LevelDto(173, 48585, 500, 5));
		items.put(174, new LevelDto(174, 48935, 500, 5)); 
		items.put(175, new LevelDto(175, 49285, 500, 5));
		items.put(176, new LevelDto(176, 49635, 500, 5));
		items.put(177, new LevelDto(177, 49985, 500, 5));
		items.put(178, new LevelDto(178, 50335, 500, 5)); 
		items.put(179, new LevelDto(179, 50685, 500, 5));
		items.put(180, new LevelDto(180, 51035, 500, 5));
		items.put(181, new LevelDto(181, 51385, 500, 5));
		items.put(182, new LevelDto(182, 51735, 500, 5)); 
		items.put(183, new LevelDto(183, 52085, 500, 5));
		items.put(184, new LevelDto(184, 52435, 500, 5));
		items.put(185, new LevelDto(185, 52785, 500, 5));
		items.put(186, new LevelDto(186, 53135, 500, 5)); 
		items.put(187, new LevelDto(187, 53485, 500, 5));
		items.put(188, new LevelDto(188, 53835, 500, 5));
		items.put(189, new LevelDto(189, 54185, 500, 5));
		items.put(190, new LevelDto(190, 54535, 500, 5)); 
		items.put(191, new LevelDto(191, 54885, 500, 5));
		items.put(192, new LevelDto(192, 55235, 500, 5));
		items.put(193, new LevelDto(193, 55585, 500, 5));
		items.put(194, new LevelDto(194, 55935, 500, 5)); 
		items.put(195, new LevelDto(195, 56285, 500, 5));
		items.put(196, new LevelDto(196, 56635, 500, 5));
		items.put(197, new LevelDto(197, 56985, 500, 5));
		items.put(198, new LevelDto(198, 57335, 500, 5)); 
		items.put(199, new LevelDto(199, 57685, 500, 5));
		items.put(200, new LevelDto(200, 58035, 500, 5));
		// From entry 201 to entry 250 the step is 400, so 58035 plus 50 times 400 gives 78035.
		items.put(201, new LevelDto(201, 58435, 500, 5));
		items.put(202, new LevelDto(202, 58835, 500, 5)); 
		items.put(203, new LevelDto(203, 59235, 500, 5));
		items.put(204, new LevelDto(204, 59635, 500, 5));
		items.put(205, new LevelDto(205, 60035, 500, 5));
		items.put(206, new LevelDto(206, 60435, 500, 5)); 
		items.put(207, new LevelDto(207, 60835, 500, 5));
		items.put(208, new LevelDto(208, 61235, 500, 5));
		items.put(209, new LevelDto(209, 61635, 500, 5));
		items.put(210, new LevelDto(210, 62035, 500, 5)); 
		items.put(211, new LevelDto(211, 62435, 500, 5));
		items.put(212, new LevelDto(212, 62835, 500, 5));
		items.put(213, new LevelDto(213, 63235, 500, 5));
		items.put(214, new LevelDto(214, 63635, 500, 5)); 
		items.put(215, new LevelDto(215, 64035, 500, 5));
		items.put(216, new LevelDto(216, 64435, 500, 5));
		items.put(217, new LevelDto(217, 64835, 500, 5));
		items.put(218, new LevelDto(218, 65235, 500, 5)); 
		items.put(219, new LevelDto(219, 65635, 500, 5));
		items.put(220, new LevelDto(220, 66035, 500, 5));
		items.put(221, new LevelDto(221, 66435, 500, 5));
		items.put(222, new LevelDto(222, 66835, 500, 5)); 
		items.put(223, new LevelDto(223, 67235, 500, 5));
		items.put(224, new LevelDto(224, 67635, 500, 5));
		items.put(225, new LevelDto(225, 68035, 500, 5));
		items.put(226, new LevelDto(226, 68435, 500, 5)); 
		items.put(227, new LevelDto(227, 68835, 500, 5));
		items.put(228, new LevelDto(228, 69235, 500, 5));
		items.put(229, new LevelDto(229, 69635, 500, 5));
		items.put(230, new LevelDto(230, 70035, 500, 5)); 
		items.put(231, new LevelDto(231, 70435, 500, 5));
		items.put(232, new LevelDto(232, 70835, 500, 5));
		items.put(233, new LevelDto(233, 71235, 500, 5));
		items.put(234, new LevelDto(234, 71635, 500, 5)); 
		items.put(235, new LevelDto(235, 72035, 500, 5));
		items.put(236, new LevelDto(236, 72435, 500, 5));
		items.put(237, new LevelDto(237, 72835, 500, 5));
		items.put(238, new LevelDto(238, 73235, 500, 5)); 
		items.put(239, new LevelDto(239, 73635, 500, 5));
		items.put(240, new LevelDto(240, 74035, 500, 5));
		items.put(241, new LevelDto(241, 74435, 500, 5));
		items.put(242, new LevelDto(242, 74835, 500, 5)); 
		items.put(243, new LevelDto(243, 75235, 500, 5));
		items.put(244, new LevelDto(244, 75635, 500, 5));
		items.put(245, new LevelDto(245, 76035, 500, 5));
		items.put(246, new LevelDto(246, 76435, 500, 5)); 
		items.put(247, new LevelDto(247, 76835, 500, 5));
		items.put(248, new LevelDto(248, 77235, 500, 5));
		items.put(249, new LevelDto(249, 77635, 500, 5));
		items.put(250, new LevelDto(250, 78035, 500, 5)); 
	// From entry 251 to entry 300 the step is 500, so 78035 plus 50 times 500 gives 103035.
	items.put(251, new LevelDto(251, 78535, 500, 5));
	items.put(252, new LevelDto(252, 79035, 500, 5));
	items.put(253, new LevelDto(253, 79535, 500, 5));
	items.put(254, new LevelDto(254, 80035, 500, 5)); 
	items.put(255, new LevelDto(255, 80535, 500, 5));
	items.put(256, new LevelDto(256, 81035, 500, 5));
	items.put(257, new LevelDto(257, 81535, 500, 5));
	items.put(258, new LevelDto(258, 82035, 500, 5)); 
	items.put(259, new LevelDto(259, 82535, 500, 5));
	items.put(260, new LevelDto(260, 83035, 500, 5));
	items.put(261, new LevelDto(261, 83535, 500, 5));
	items.put(262, new LevelDto(262, 84035, 500, 5)); 
	items.put(263, new LevelDto(263, 84535, 500, 5));
	items.put(264, new LevelDto(264, 85035, 500, 5));
	items.put(265, new LevelDto(265, 85535, 500, 5));
	items.put(266, new LevelDto(266, 86035, 500, 5)); 
	items.put(267, new LevelDto(267, 86535, 500, 5));
	items.put(268, new LevelDto(268, 87035, 500, 5));
	items.put(269, new LevelDto(269, 87535, 500, 5));
	items.put(270, new LevelDto(270, 88035, 500, 5)); 
	items.put(271, new LevelDto(271, 88535, 500, 5));
	items.put(272, new LevelDto(272, 89035, 500, 5));
	items.put(273, new LevelDto(273, 89535, 500, 5));
	items.put(274, new LevelDto(274, 90035, 500, 5)); 
	items.put(275, new LevelDto(275, 90535, 500, 5));
	items.put(276, new LevelDto(276, 91035, 500, 5));
	items.put(277, new LevelDto(277, 91535, 500, 5));
	items.put(278, new LevelDto(278, 92035, 500, 5)); 
	items.put(279, new LevelDto(279, 92535, 500, 5));
	items.put(280, new LevelDto(280, 93035, 500, 5));
	items.put(281, new LevelDto(281, 93535, 500, 5));
	items.put(282, new LevelDto(282, 94035, 500, 5)); 
	items.put(283, new LevelDto(283, 94535, 500, 5));
	items.put(284, new LevelDto(284, 95035, 500, 5));
	items.put(285, new LevelDto(285, 95535, 500, 5));
	items.put(286, new LevelDto(286, 96035, 500, 5)); 
	items.put(287, new LevelDto(287, 96535, 500, 5));
	items.put(288, new LevelDto(288, 97035, 500, 5));
	items.put(289, new LevelDto(289, 97535, 500, 5));
	items.put(290, new LevelDto(290, 98035, 500, 5)); 
	items.put(291, new LevelDto(291, 98535, 500, 5));
	items.put(292, new LevelDto(292, 99035, 500, 5));
	items.put(293, new LevelDto(293, 99535, 500, 5));
	items.put(294, new LevelDto(294, 100035, 500, 5)); 
	items.put(295, new LevelDto(295, 100535, 500, 5));
	items.put(296, new LevelDto(296, 101035, 500, 5));
	items.put(297, new LevelDto(297, 101535, 500, 5));
	items.put(298, new LevelDto(298, 102035, 500, 5)); 
	items.put(299, new LevelDto(299, 102535, 500, 5));
	items.put(300, new LevelDto(300, 103035, 500, 5));

	// From entry 301 to entry 400 the step is 600, so 103035 plus 100 times 600 gives 163035.
	items.put(301, new LevelDto(301, 103635, 500, 5));
	items.put(302, new LevelDto(302, 104235, 500, 5));
	items.put(303, new LevelDto(303, 104835, 500, 5));
	items.put(304, new LevelDto(304, 105435, 500, 5));
	items.put(305, new LevelDto(305, 106035, 500, 5));
	items.put(306, new LevelDto(306, 106635, 500, 5));
	items.put(307, new LevelDto(307, 107235, 500, 5));
	items.put(308, new LevelDto(308, 107835, 500, 5));
	items.put(309, new LevelDto(309, 108435, 500, 5));
	items.put(310, new LevelDto(310, 109035, 500, 5));
	items.put(311, new LevelDto(311, 109635, 500, 5));
	items.put(312, new LevelDto(312, 110235, 500, 5));
	items.put(313, new LevelDto(313, 110835, 500, 5));
	items.put(314, new LevelDto(314, 111435, 500, 5));
	items.put(315, new LevelDto(315, 112035, 500, 5));
	items.put(316, new LevelDto(316, 112635, 500, 5));
	items.put(317, new LevelDto(317, 113235, 500, 5));
	items.put(318, new LevelDto(318, 113835, 500, 5));
	items.put(319, new LevelDto(319, 114435, 500, 5));
	items.put(320, new LevelDto(320, 115035, 500, 5));
	items.put(321, new LevelDto(321, 115635, 500, 5));
	items.put(322, new LevelDto(322, 116235, 500, 5));
	items.put(323, new LevelDto(323, 116835, 500, 5));
	items.put(324, new LevelDto(324, 117435, 500, 5));
	items.put(325, new LevelDto(325, 118035, 500, 5));



	items.put(326, new LevelDto(326, 118635, 500, 5));
	items.put(327, new LevelDto(327, 119235, 500, 5));
	items.put(328, new LevelDto(328, 119835, 500, 5));
	items.put(329, new LevelDto(329, 120435, 500, 5));
	items.put(330, new LevelDto(330, 121035, 500, 5));
	items.put(331, new LevelDto(331, 121635, 500, 5));
	items.put(332, new LevelDto(332, 122235, 500, 5));
	items.put(333, new LevelDto(333, 122835, 500, 5));
	items.put(334, new LevelDto(334, 123435, 500, 5));
	items.put(335, new LevelDto(335, 124035, 500, 5));
	items.put(336, new LevelDto(336, 124635, 500, 5));
	items.put(337, new LevelDto(337, 125235, 500, 5));
	items.put(338, new LevelDto(338, 125835, 500, 5));
	items.put(339, new LevelDto(339, 126435, 500, 5));
	items.put(340, new LevelDto(340, 127035, 500, 5));
	items.put(341, new LevelDto(341, 127635, 500, 5));
	items.put(342, new LevelDto(342, 128235, 500, 5));
	items.put(343, new LevelDto(343, 128835, 500, 5));
	items.put(344, new LevelDto(344, 129435, 500, 5));
	items.put(345, new LevelDto(345, 130035, 500, 5));
	items.put(346, new LevelDto(346, 130635, 500, 5));
	items.put(347, new LevelDto(347, 131235, 500, 5));
	items.put(348, new LevelDto(348, 131835, 500, 5));
	items.put(349, new LevelDto(349, 132435, 500, 5));
	items.put(350, new LevelDto(350, 133035, 500, 5));



	items.put(351, new LevelDto(351, 133635, 500, 5));
	items.put(352, new LevelDto(352, 134235, 500, 5));
	items.put(353, new LevelDto(353, 134835, 500, 5));
	items.put(354, new LevelDto(354, 135435, 500, 5));
	items.put(355, new LevelDto(355, 136035, 500, 5));
	items.put(356, new LevelDto(356, 136635, 500, 5));
	items.put(357, new LevelDto(357, 137235, 500, 5));
	items.put(358, new LevelDto(358, 137835, 500, 5));
	items.put(359, new LevelDto(359, 138435, 500, 5));
	items.put(360, new LevelDto(360, 139035, 500, 5));
	items.put(361, new LevelDto(361, 139635, 500, 5));
	items.put(362, new LevelDto(362, 140235, 500, 5));
	items.put(363, new LevelDto(363, 140835, 500, 5));
	items.put(364, new LevelDto(364, 141435, 500, 5));
	items.put(365, new LevelDto(365, 142035, 500, 5));
	items.put(366, new LevelDto(366, 142635, 500, 5));
	items.put(367, new LevelDto(367, 143235, 500, 5));
	items.put(368, new LevelDto(368, 143835, 500, 5));
	items.put(369, new LevelDto(369, 144435, 500, 5));
	items.put(370, new LevelDto(370, 145035, 500, 5));
	items.put(371, new LevelDto(371, 145635, 500, 5));
	items.put(372, new LevelDto(372, 146235, 500, 5));
	items.put(373, new LevelDto(373, 146835, 500, 5));
	items.put(374, new LevelDto(374, 147435, 500, 5));
	items.put(375, new LevelDto(375, 148035, 500, 5));



	items.put(376, new LevelDto(376, 148635, 500, 5));
	items.put(377, new LevelDto(377, 149235, 500, 5));
	items.put(378, new LevelDto(378, 149835, 500, 5));
	items.put(379, new LevelDto(379, 150435, 500, 5));
	items.put(380, new LevelDto(380, 151035, 500, 5));
	items.put(381, new LevelDto(381, 151635, 500, 5));
	items.put(382, new LevelDto(382, 152235, 500, 5));
	items.put(383, new LevelDto(383, 152835, 500, 5));
	items.put(384, new LevelDto(384, 153435, 500, 5));
	items.put(385, new LevelDto(385, 154035, 500, 5));
	items.put(386, new LevelDto(386, 154635, 500, 5));
	items.put(387, new LevelDto(387, 155235, 500, 5));
	items.put(388, new LevelDto(388, 155835, 500, 5));
	items.put(389, new LevelDto(389, 156435, 500, 5));
	items.put(390, new LevelDto(390, 157035, 500, 5));
	items.put(391, new LevelDto(391, 157635, 500, 5));
	items.put(392, new LevelDto(392, 158235, 500, 5));
	items.put(393, new LevelDto(393, 158835, 500, 5));
	items.put(394, new LevelDto(394, 159435, 500, 5));
	items.put(395, new LevelDto(395, 160035, 500, 5));
	items.put(396, new LevelDto(396, 160635, 500, 5));
	items.put(397, new LevelDto(397, 161235, 500, 5));
	items.put(398, new LevelDto(398, 161835, 500, 5));
	items.put(399, new LevelDto(399, 162435, 500, 5));
	items.put(400, new LevelDto(400, 163035, 500, 5));
    // From entry 401 to entry 450 the step is 700, so 163035 plus 50 times 700 gives 198035.
    items.put(401, new LevelDto(401, 163735, 500, 5));
	items.put(402, new LevelDto(402, 164435, 500, 5));
	items.put(403, new LevelDto(403, 165135, 500, 5));
	items.put(404, new LevelDto(404, 165835, 500, 5));
	items.put(405, new LevelDto(405, 166535, 500, 5));
	items.put(406, new LevelDto(406, 167235, 500, 5));
	items.put(407, new LevelDto(407, 167935, 500, 5));
	items.put(408, new LevelDto(408, 168635, 500, 5));
	items.put(409, new LevelDto(409, 169335, 500, 5));
	items.put(410, new LevelDto(410, 170035, 500, 5));
	items.put(411, new LevelDto(411, 170735, 500, 5));
	items.put(412, new LevelDto(412, 171435, 500, 5));
	items.put(413, new LevelDto(413, 172135, 500, 5));
	items.put(414, new LevelDto(414, 172835, 500, 5));
	items.put(415, new LevelDto(415, 173535, 500, 5));
	items.put(416, new LevelDto(416, 174235, 500, 5));
	items.put(417, new LevelDto(417, 174935, 500, 5));
	items.put(418, new LevelDto(418, 175635, 500, 5));
	items.put(419, new LevelDto(419, 176335, 500, 5));
	items.put(420, new LevelDto(420, 177035, 500, 5));
	items.put(421, new LevelDto(421, 177735, 500, 5));
	items.put(422, new LevelDto(422, 178435, 500, 5));
	items.put(423, new LevelDto(423, 179135, 500, 5));
	items.put(424, new LevelDto(424, 179835, 500, 5));
	items.put(425, new LevelDto(425, 180535, 500, 5));
	items.put(426, new LevelDto(426, 181235, 500, 5));
	items.put(427, new LevelDto(427, 181935, 500, 5));
	items.put(428, new LevelDto(428, 182635, 500, 5));
	items.put(429, new LevelDto(429, 183335, 500, 5));
	items.put(430, new LevelDto(430, 184035, 500, 5));
	items.put(431, new LevelDto(431, 184735, 500, 5));
	items.put(432, new LevelDto(432, 185435, 500, 5));
	items.put(433, new LevelDto(433, 186135, 500, 5));
	items.put(434, new LevelDto(434, 186835, 500, 5));
	items.put(435, new LevelDto(435, 187535, 500, 5));
	items.put(436, new LevelDto(436, 188235, 500, 5));
	items.put(437, new LevelDto(437, 188935, 500, 5));
	items.put(438, new LevelDto(438, 189635, 500, 5));
	items.put(439, new LevelDto(439, 190335, 500, 5));
	items.put(440, new LevelDto(440, 191035, 500, 5));
	items.put(441, new LevelDto(441, 191735, 500, 5));
	items.put(442, new LevelDto(442, 192435, 500, 5));
	items.put(443, new LevelDto(443, 193135, 500, 5));
	items.put(444, new LevelDto(444, 193835, 500, 5));
	items.put(445, new LevelDto(445, 194535, 500, 5));
	items.put(446, new LevelDto(446, 195235, 500, 5));
	items.put(447, new LevelDto(447, 195935, 500, 5));
	items.put(448, new LevelDto(448, 196635, 500, 5));
	items.put(449, new LevelDto(449, 197335, 500, 5));
	items.put(450, new LevelDto(450, 198035, 500, 5));
	// From entry 451 to entry 500 the step is 800, so 198035 plus 50 times 800 gives 238035.
	items.put(451, new LevelDto(451, 198835, 500, 5));
	items.put(452, new LevelDto(452, 199635, 500, 5));
	items.put(453, new LevelDto(453, 200435, 500, 5));
	items.put(454, new LevelDto(454, 201235, 500, 5));
	items.put(455, new LevelDto(455, 202035, 500, 5));
	items.put(456, new LevelDto(456, 202835, 500, 5));
	items.put(457, new LevelDto(457, 203635, 500, 5));
	items.put(458, new LevelDto(458, 204435, 500, 5));
	items.put(459, new LevelDto(459, 205235, 500, 5));
	items.put(460, new LevelDto(460, 206035, 500, 5));
	items.put(461, new LevelDto(461, 206835, 500, 5));
	items.put(462, new LevelDto(462, 207635, 500, 5));
	items.put(463, new LevelDto(463, 208435, 500, 5));
	items.put(464, new LevelDto(464, 209235, 500, 5));
	items.put(465, new LevelDto(465, 210035, 500, 5));
	items.put(466, new LevelDto(466, 210835, 500, 5));
	items.put(467, new LevelDto(467, 211635, 500, 5));
	items.put(468, new LevelDto(468, 212435, 500, 5));
	items.put(469, new LevelDto(469, 213235, 500, 5));
	items.put(470, new LevelDto(470, 214035, 500, 5));
	items.put(471, new LevelDto(471, 214835, 500, 5));
	items.put(472, new LevelDto(472, 215635, 500, 5));
	items.put(473, new LevelDto(473, 216435, 500, 5));
	items.put(474, new LevelDto(474, 217235, 500, 5));
	items.put(475, new LevelDto(475, 218035, 500, 5));
	items.put(476, new LevelDto(476, 218835, 500, 5));
	items.put(477, new LevelDto(477, 219635, 500, 5));
	items.put(478, new LevelDto(478, 220435, 500, 5));
	items.put(479, new LevelDto(479, 221235, 500, 5));
	items.put(480, new LevelDto(480, 222035, 500, 5));
	items.put(481, new LevelDto(481, 222835, 500, 5));
	items.put(482, new LevelDto(482, 223635, 500, 5));
	items.put(483, new LevelDto(483, 224435, 500, 5));
	items.put(484, new LevelDto(484, 225235, 500, 5));
	items.put(485, new LevelDto(485, 226035, 500, 5));
	items.put(486, new LevelDto(486, 226835, 500, 5));
	items.put(487, new LevelDto(487, 227635, 500, 5));
	items.put(488, new LevelDto(488, 228435, 500, 5));
	items.put(489, new LevelDto(489, 229235, 500, 5));
	items.put(490, new LevelDto(490, 230035, 500, 5));
	items.put(491, new LevelDto(491, 230835, 500, 5));
	items.put(492, new LevelDto(492, 231635, 500, 5));
	items.put(493, new LevelDto(493, 232435, 500, 5));
	items.put(494, new LevelDto(494, 233235, 500, 5));
	items.put(495, new LevelDto(495, 234035, 500, 5));
	items.put(496, new LevelDto(496, 234835, 500, 5));
	items.put(497, new LevelDto(497, 235635, 500, 5));
	items.put(498, new LevelDto(498, 236435, 500, 5));
	items.put(499, new LevelDto(499, 237235, 500, 5));
	// The last and largest key: keys above 500 find nothing in loadLevelById. The second argument
	// stays far below the int range, so no entry overflows it.
	items.put(500, new LevelDto(500, 238035, 500, 5));

	}

	/**
	 * Allows to sort the list of items
	 * Compares two items from the items list depending on their level id
	 * 
	 */
	public static class LevelComparator implements Comparator {
		/**
		 * Implements the raw Comparator type, so compare receives plain Objects and any type
		 * checking happens only through the casts at run time.
		 */
		@Override
		public int compare(Object o1, Object o2) {
			// Both arguments must be LevelDto instances; anything else throws ClassCastException.
			// Both must also have a non-null getLevelId, since intValue is called on it.
			LevelDto item1 = (LevelDto) o1;
			LevelDto item2 = (LevelDto) o2;
			// Uses relational tests rather than subtracting the ids, so the result cannot overflow
			// int. Returning 1 when the first id is larger gives ascending order.
			if (item1.getLevelId().intValue() > item2.getLevelId().intValue()) {
				return 1;
			} else {
				// Reached only when the first id is not larger. For example, ids 3 and 7 fail the
				// test above and return -1 here.
				if (item1.getLevelId().intValue() < item2.getLevelId().intValue()) {
					return -1;
				} else {
					// Equal ids compare as 0, so the stable sort leaves such entries in their
					// incoming order.
					return 0;
				}
			}
		}
	}
}
