/*
 * Static helpers shared by the ad classes: building Android layouts on the current Unity activity,
 * detaching views, forwarding messages to Unity, turning comma-separated strings into key/value
 * maps, and converting between dp and pixels. Most helpers return null, 0 or do nothing when there
 * is no activity or no input, so callers must check what they get back. The layout-parameter
 * constants are built once when the class loads and are then shared by every view they are set on.
 */
package com.beldavan.ad;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public  class AdUtility
{
	/**
	 * Baseline screen density in dpi at which one dp equals one pixel; the dp conversions below
	 * divide densityDpi by it.
	 */
	static private float DPUNIT = 160.0f;
	/**
	 * Each constant is a single shared instance, so changing its fields changes it for every view
	 * that uses it.
	 */
	public static final LinearLayout.LayoutParams MATCH    = createLinearLayoutLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
	public static final LinearLayout.LayoutParams WRAP     = createLinearLayoutLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	public static final LinearLayout.LayoutParams MATCH_WRAP  = createLinearLayoutLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	public static final LinearLayout.LayoutParams WRAP_MATCH  = createLinearLayoutLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);

	public static final String Split = "_";
	
	/**
	 * Adds a new full-screen RelativeLayout as an extra content view over the activity's existing
	 * content, so each call stacks one more layer; returns null when there is no activity.
	 */
	public static RelativeLayout getRelativeLayout()
	{
		if( UnityPlayer.currentActivity == null ){ return null; }
		RelativeLayout contentView = new RelativeLayout( UnityPlayer.currentActivity );
		LayoutParams layout = new LayoutParams( LayoutParams.MATCH_PARENT ,  LayoutParams.MATCH_PARENT );
		UnityPlayer.currentActivity.addContentView(contentView, layout);
		return contentView;
	}
	public static LinearLayout createMatchLinearLayout()
	{
		if( UnityPlayer.currentActivity == null ){ return null; }
		LinearLayout res = new LinearLayout( UnityPlayer.currentActivity );
		res.setLayoutParams( MATCH );
		res.setGravity( Gravity.CENTER );
		return res;
	}
	
	public static LinearLayout.LayoutParams createLinearLayoutLayoutParams( int width , int height )
	{
		LinearLayout.LayoutParams res = new LinearLayout.LayoutParams( width , height );
		res.gravity = Gravity.CENTER;
		return res;
	}
	/**
	 * Returns true when there is nothing to remove (null view) or the view was detached, and false
	 * only when the view has no parent; the parent is cast to ViewGroup.
	 */
	public static boolean removeView( View view )
	{
		if( view == null ){ return true; }
		ViewGroup parent = (ViewGroup)view.getParent();
		if( parent == null ){ return false; }
		parent.removeView( view );
		return true;
	}
	
	/**
	 * Silently skips a null or empty object or method name, while value may be null or empty; any
	 * exception from the send is swallowed so it never reaches the caller.
	 */
	public static void unitySendMessage( String gameObject , String pathName , String value )
	{
		if( gameObject == null || gameObject.length() <= 0 ){ return; }
		if( pathName == null || pathName.length() <= 0 ){ return; }
		try
		{
			UnityPlayer.UnitySendMessage( gameObject , pathName , value );
		}
		catch( Exception e )
		{
		}
	}
	
	/**
	 * Splits on commas into alternating keys and values, for example "id,abc,mode,test" gives
	 * {id=abc, mode=test}, while "id,abc,mode" has an odd count and gives null; Java's split drops
	 * trailing empty parts, so "id,abc," counts as two items.
	 */
	public static Map<String, String> stringToMap( String name)
	{
		if( name == null || name.length() == 0 ){ return null; }
		return AdUtility.collectionToMap( name.split( "," ) );
	}
    public static Map<String, String> collectionToMap( String[] collection )
	{
		// Null for a null, empty or odd-length array; pairs whose key or value is null or empty
		// are skipped, for example ["a","","b","2"] gives {b=2}, and a repeated key keeps its last
		// value.
		if( collection == null || collection.length == 0 || (collection.length % 2) !=0 ){ return null; }
		Map<String, String> param = new HashMap<String,String>();
		for( int i = 0 ; i < collection.length ; i+=2 )
		{
			if( collection.length <= i+1 ){ break; }
			if( collection[ i ] == null || collection[ i ].length() == 0 ){ continue; }
			if( collection[ i+1 ] == null || collection[ i+1 ].length() == 0 ){ continue; }
			param.put( collection[ i ] , collection[ i+1 ] );
		}
		return param;
	}

	public static Boolean isNullEmpty( String value )
	{
	    return value == null || value.length() == 0;
	}
	
    // ピクセルへの変換
    public static float convertDpToPixel( float dp , Context context)
    {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example at densityDpi 480 the factor is 480/160 = 3, so 10 dp becomes 30 px.
        return dp * (metrics.densityDpi / DPUNIT);
    }
    // ピクセルをDPに変換
    public static float convertPixelsToDp( float px , Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of convertDpToPixel: at densityDpi 480, 30 px becomes 10 dp.
        return px / (metrics.densityDpi / DPUNIT);
    }
    public static int convertPixelToDp( int value , Context context)
    {
    	final float scale = context.getResources().getDisplayMetrics().density;
    	// density is the dpi/160 factor; adding 0.5 before the int cast rounds, so 100 px at
    	// density 3.0 gives 33.33 + 0.5 = 33. A zero density yields 0 instead of dividing by zero.
    	return scale == 0 ? 0 : (int) ( value/ scale + 0.5f);
    }
    public static int getViewBackgroundColor( View view )
    {
    	// Returns 0 for no view or no background; the background is cast straight to
    	// ColorDrawable.
    	if( view == null ){ return 0; }
    	ColorDrawable colorDrawable = (ColorDrawable) view.getBackground();
		return colorDrawable != null ? colorDrawable.getColor() : 0 ;
    }
    
    public static void reloadView( ViewGroup viewSource )
    {
    	if( viewSource == null ){ return; }
    	
    	// Adding and then removing a blank child makes each call request a new layout pass, so the
    	// group is laid out and redrawn again with no lasting change to its children.
    	View view = new View( UnityPlayer.currentActivity );
    	viewSource.addView( view);
    	viewSource.removeView( view);
    }
}
