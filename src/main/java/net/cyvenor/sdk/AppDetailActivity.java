/*
 * Shows the detail page for one app passed in the starting Intent. onCreate sets the layout, takes
 * the app from the extras, shows a waiting indicator and starts detailLoader on a new thread. The
 * loader fetches fresh data through CyvenorFactory and posts the view update back through the
 * Handler. onRestart repeats the load, and failures are reported with an ErrorDialog on the
 * activity recorded in CyvenorFactory. jumpMarket reports the tap and opens the app's jump URL.
 */
package net.cyvenor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import java.io.IOException;
import java.io.InterruptedIOException;

import net.cyvenor.util.ErrorDialog;
import net.cyvenor.util.ServerMaintenanceException;
import net.cyvenor.util.Waiting;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;

/**
 * This class displays app detail page.
 */
public class AppDetailActivity extends Activity {
	/**
	 * Set at the end of onCreate; the loader uses it only inside a runnable posted to the handler,
	 * which runs on the main thread after onCreate has returned.
	 */
	private Activity self;
	private DaoApp daoApp = null;
	/**
	 * Created with the activity on the main thread, so the loader thread uses it for every UI
	 * change.
	 */
	private final Handler handler = new Handler();
	private Activity lastActivity;

	/**
	 * The content of the app detail is displayed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			int resId = Const.getProperLayoutId("cyvenor_detail");
			setContentView(resId);
		}catch(Exception e) {
			e.printStackTrace();
			return;
		}
		
		// Both factory values must be set before this screen opens; otherwise it closes at once
		// without loading.
		if(CyvenorFactory.activeAppInformation == null || CyvenorFactory.activeActivity == null) {
			this.finish();
			return;
		}
		
		lastActivity = CyvenorFactory.activeActivity;
		
		Bundle extras = getIntent().getExtras();
		// The app arrives serialized under the "httpDataList" key; only its id is read before the
		// loader replaces it.
		this.daoApp = (DaoApp)extras.getSerializable("httpDataList");

		Waiting.show(this);
		Thread loader = new Thread( detailLoader );
		loader.start();
		MLog.d("AppDetailActivity",daoApp.getAppId());
		// report the view of this app
		try {
			// A failure to report the view is ignored, so the page still opens.
			CyvenorFactory.sendView(daoApp.getAppId());
		}catch(Exception e) {}

		self = this;
	}

	/**
	 * Restart processing.<br/>
	 * View information is updated.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		
		// Runs on every return to this screen, so the shown data is fetched again.
		Waiting.show(this);
		Thread loader = new Thread( detailLoader );
		loader.start();
		MLog.d("AppDetailActivity",daoApp.getAppId());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Loading detail data runnable object.<br/>
	 * Loads the app detail in the background and updates the view with it.
	 */
	private Runnable detailLoader = new Runnable() {
		@Override
		public void run () {
			
			try {
				String appId = daoApp.getAppId();
				MLog.d("AppDetailActivity",daoApp.getAppId());
				// The field is replaced with the server's copy; the posted update reads the field
				// on the main thread after this assignment.
				daoApp = CyvenorFactory.getDaoApp(appId);
				MLog.d("AppDetailActivity","Loaded app = "+daoApp.getAppId());
				handler.post( new Runnable() {
					@Override
					public void run() {
						daoApp.setViewData( self);
						Waiting.dismiss();
					}
				});
			
			} catch (ServerMaintenanceException e) {
				// Errors are shown on lastActivity, not on this screen; each dialog is posted as a
				// Runnable so it opens on the main thread.
				ErrorDialog errorDialog = new ErrorDialog( lastActivity, "Server is under maintenance. Sorry for the inconvenience.");
				handler.post( errorDialog );
			} catch (ConnectionPoolTimeoutException e) {
				ErrorDialog errorDialog = new ErrorDialog( lastActivity, "Fail to connect internet, because timeout.",true);
				handler.post( errorDialog );
			} catch (ConnectTimeoutException e) {
	            ErrorDialog errorDialog = new ErrorDialog( lastActivity, "Fail to connect internet, timeout.",true);
	            handler.post( errorDialog );
			} catch (InterruptedIOException e) {
	            ErrorDialog errorDialog = new ErrorDialog( lastActivity, "Fail to connect internet, interrupted io exception.",true);
	            handler.post( errorDialog );
			} catch (IOException e) {
	            ErrorDialog errorDialog = new ErrorDialog( lastActivity,"Fail to connect internet! io exception.",true);
	            handler.post( errorDialog );
			} catch (Exception e) {
				e.printStackTrace();
	            ErrorDialog errorDialog = new ErrorDialog( lastActivity, "Sorry, an error occurred",true);
	            handler.post( errorDialog );
			}
		}
    };	
    
    /**
     * This method is called when the Get Reward button is tapped.
     * Reports the tap to the Cyvenor server and opens the app's jump URL.
     */
	public void jumpMarket(View v) {
		// The tap is reported before the URL is opened, and a report failure is only logged, so
		// the jump still happens.
		try{
			CyvenorFactory.sendDownloadTap(daoApp);
		}catch(Exception e) {
			MLog.e("AppDetailActivity.jumpMarket","sendDownloadTap "+e.getClass().getName()+" "+e.getMessage());
		}
		String url = daoApp.getJumpUrl();
		if(url!=null){
			MLog.d("AppListActivity.jumpMarket", "url="+url);
		}
		try {
			// A missing URL fails here and is logged like a failed start.
			Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
			marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(marketIntent);
		}catch(Exception e) {
			MLog.e("AppDetailActivity.jumpMarket","market intent "+e.getClass().getName()+" "+e.getMessage());
		}
	}

	/**
	 * Catch the back button and send it to the parent activity.
	 */	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back get default handling; back goes to the parent activity when this
		// one is embedded in another.
		if (keyCode != KeyEvent.KEYCODE_BACK ) {
			return super.onKeyDown(keyCode, event);
		}
		if ( this.getParent() != null ) {
			return this.getParent().onKeyDown(keyCode, event);
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Returns the current data, which is the server's copy once a load has finished.
	 */
	public DaoApp getDaoapp() {
		return this.daoApp;
	}

}
