/*
 * Serves a fixed set of TableDto entries from a static HashMap that is built on the first call to
 * any public method and kept for the life of the class. Single lookups go by map key. The list
 * methods copy the map's values and sort them in ascending getTableId() order with the shared
 * TableComparator. The map and the comparator are created together in loadTables, so the items ==
 * null check in each public method also ensures the comparator exists before sorting.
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

public class TableDao {

	private static HashMap<Integer, TableDto> items;
	private static TableComparator comparator;

	public static TableDto loadTableById(Integer itemId) {
		TableDto result = null;
		if (items == null) {
			TableDao.loadTables(Util.applicationContext);
		}
		// A null id, or a key with no entry, gives null. For example, key 3 is never put, so
		// loadTableById(3) returns null.
		if (itemId != null && items.containsKey(itemId)) {
			result = items.get(itemId);
		}
		return result;
	}
	
	public static List<TableDto> loadList() {
		List<TableDto> result = new ArrayList<TableDto>();
		
		if (items == null) {
			TableDao.loadTables(Util.applicationContext);
		}
		Iterator<TableDto> it = items.values().iterator();
		while(it.hasNext()){
			TableDto item = it.next();
			result.add(item);
		}
		// HashMap iteration order is unspecified, so this sort is what fixes the order of the
		// returned list.
		Collections.sort(result,comparator);
		
		return result;
	}
	
	public static List<TableDto> loadListByCategoryId(int tableId) {
		List<TableDto> result = new ArrayList<TableDto>();
		
		if (items == null) {
			TableDao.loadTables(Util.applicationContext);
		}
		Iterator<TableDto> it = items.values().iterator();
		while(it.hasNext()){
			TableDto item = it.next();
			// Keeps entries whose getTableId() equals the argument; an argument matching no entry
			// yields an empty list.
			if(item.getTableId().intValue() == tableId){
				
				result.add(item);
			}
				
		}
		Collections.sort(result,comparator);
		
		return result;
	}
	
	public static class TableComparator implements Comparator{
		@Override
		public int compare(Object arg0, Object arg1) {
			
			TableDto obj1= (TableDto) arg0;
			TableDto obj2= (TableDto) arg1;
			
			
				// Unboxes both ids and returns 1, -1 or 0 so that smaller ids sort first; for
				// example, ids 2 and 5 compare as -1.
				return obj1.getTableId() > obj2.getTableId() ? 1 : obj1.getTableId() < obj2.getTableId() ? -1 :0;
		
		}
		
	}
	
	private static void loadTables(Context context) {
		
		// Assigning a new map discards any entries that were loaded before.
		items = new HashMap<Integer, TableDto>();
		comparator = new TableComparator();
		
		items.put(1, new TableDto(1,"Coin",0,-1,10,30,0.4f));
		items.put(2, new TableDto(2,"Coin",0,-1,30,60,0.3f));
		items.put(4, new TableDto(4,"Coin",0,-1,60,100,0.1f));
		items.put(5, new TableDto(5,"Cheese",1,-1,1,1,0.1f));
		items.put(6,new TableDto(6,"Walnuts",2,102,15,15,0.08f));
		items.put(7,new TableDto(7,"ジャンガリアン",3,101,1,1,0.015f));
		items.put(8,new TableDto(8,"プディング",3,102,1,1,0.005f));
		

	}

}
