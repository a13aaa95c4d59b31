package net.cyvenor.sdk;

import android.app.ListActivity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.cyvenor.util.ErrorDialog;

import org.apache.http.NameValuePair;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.message.BasicNameValuePair;

/**
 * This class is responsible for managing the display of the list of apps:
 * item abstraction and the display logic.
 */
public class AppArrayAdapter extends ArrayAdapter<DaoApp> {

	/**
	 * The list passed in, which also backs the superclass; getList clears and refills it.
	 */
	private List<DaoApp> itemList = null; // A list of apps already displayed 
	
	private ListActivity 	parentActivity;
	private AppInformation 	appInformation;
	private int 			listType = 0;
	private int minimumPoints = 0;

	/**
	 * @param itemList A list of apps already displayed 
	 */
	public AppArrayAdapter (Context context, int textViewResourceId, ListActivity parent, AppInformation appInfo, int listType, int minimumPoints, boolean isSandbox, List<DaoApp> itemList) {
		super(context, textViewResourceId, itemList);

		// The same list backs the superclass, so items added in populateList appear in the adapter
		// without being added again.
		this.itemList = itemList;
		this.parentActivity 	 = parent;
		this.appInformation 	 = appInfo;
		this.minimumPoints 		 = minimumPoints;
		this.listType 			 = listType;
	}
	
	/**
	 * Initialize list view.<br/>
	 * Specify layout.
	 */
	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final DaoApp app = getItem(position);
		
		if(view == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			try {
				int resId = Const.getProperLayoutId("cyvenor_row");
				view = layoutInflater.inflate(resId, null);
			}catch(Exception e) {
				e.printStackTrace();
				// If inflation fails, the returned view is null when no view was given for reuse.
				return view;
			}
		}

		if(app != null) {
			app.setRowViewData(view);
		}

		return view;
	}

	/**
	 * Request apps to Cyvenor server and populating the list view.
	 * Note that the app information passed from server is stored in List<DaoApp> itemList attribute.
	 */
	public void getList() {
		
		ConnectivityManager cm = (ConnectivityManager)parentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
	    
		NetworkInfo niActive = cm.getActiveNetworkInfo();
        final ErrorDialog dlg = new ErrorDialog(parentActivity,"no available connection!");
		if( niActive == null ) {
			endProcess(dlg);
		} else {
			if(!niActive.isConnected()) {
				endProcess(dlg);
			}else{
				final ArrayAdapter<DaoApp> adapter = this;
				Thread th = new Thread( new Runnable() {
					@Override
					public void run () {
						// clear out local data
						itemList.clear();
						AppRequest appRequest = new AppRequest(appInformation);

						// --------------------------------------
						// List items
						// --------------------------------------
						List<NameValuePair> nameValueList = new ArrayList<NameValuePair>();
						nameValueList.add( new BasicNameValuePair("minp", String.valueOf(minimumPoints)) );
						nameValueList.add( new BasicNameValuePair("cuid", appInformation.getEndUserId()) );
						nameValueList.add( new BasicNameValuePair("lcl", Locale.getDefault().toString()) );

						// --------------------------------------
						// List items daily
						// --------------------------------------
						String uri = Const.getUrl("list");
						// A listType of 11 selects the daily list URL; every other value uses the
						// standard list.
						if(11 == listType) {
							uri = Const.getUrl("listdaily");
						}

						// Information of apps installed on this device for app verification
		                PackageManager pm = parentActivity.getPackageManager();
		                // Flag 0 returns only currently installed packages; these are the ones
		                // checked for already installed apps.
		                List<ApplicationInfo> iAppList = pm.getInstalledApplications(0);
		                List<ApplicationInfo> appList = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);

						try {
							String retStr = appRequest.post(uri, nameValueList);
							// An empty response leaves the list cleared, which later shows the "No
							// items" dialog.
							if( !"".equals(retStr) ) {
				
								// Parse returned value.
								String data[] = retStr.split("\n");
								for(int i=0; i<data.length; i++){
									if(data[i]!=null) {
										String[] datar = data[i].split("\t");
										DaoApp daoApp = new DaoApp();
										// Lines with fewer than 8 tab-separated fields are
										// skipped; fields 8 to 11 are optional.
										if(datar!=null && datar.length >= 8) {
											populateList(daoApp, datar, iAppList, appList);
										}
									}
								}//for
				
							}
						} catch (ConnectionPoolTimeoutException e) {
							e.printStackTrace();
							// Because the finally block still runs, the UI update happens even
							// after a network error.
							return;
						} catch (ConnectTimeoutException e) {
							e.printStackTrace();
							return;
						} catch (InterruptedIOException e) {
							e.printStackTrace();
							return;
						} catch (IOException e) {
							e.printStackTrace();
							return;
						} catch (Exception e) {
							e.printStackTrace();
							return;
						} finally {
							// The finally block runs on success and failure, so the user always
							// sees either the list or the "No items" dialog.
							parentActivity.runOnUiThread(new Runnable() {
								@Override
								public void run () {
									MLog.d("load list finished.");
									if(itemList.size()==0) {
										final ErrorDialog dlg = new ErrorDialog(parentActivity,"No items for you now. Retry later!");
										dlg.show();
									}else{
										parentActivity.setListAdapter(adapter);
										adapter.notifyDataSetChanged();
									}
								}
							});
						}
					}
				});
				// The request runs on a thread of its own, as the network may not be used on the
				// calling UI thread.
				th.start();
			}
		}
	}
	
	/**
	 * Creating a list of app information.
	 * @param daoApp App information
	 * @param dataArray App information
	 * @param currentAppList Currently installed apps
	 * @param totalAppList Currently installed apps + uninstalled app information (not used)
	 */
	private void populateList(DaoApp daoApp, String[] dataArray, List<ApplicationInfo> currentAppList, List<ApplicationInfo> totalAppList) {
			daoApp.setAppId(dataArray[0]);
			daoApp.setAppName(dataArray[1]);
			// Field 2 fills both point and reward point; a non-numeric value throws, and that is
			// caught in getList, which ends parsing of the remaining lines.
			daoApp.setPoint(Integer.parseInt(dataArray[2]));
			daoApp.setRewardPoint(Integer.parseInt(dataArray[2]));
			daoApp.setPrice(dataArray[3]);
			daoApp.setSummary(dataArray[4]);
			daoApp.setMaxcount(Integer.parseInt(dataArray[5]));
			daoApp.setDlcount(Integer.parseInt(dataArray[6]));
			daoApp.setDlurl(dataArray[7]);
			daoApp.setAndroidUrl(dataArray[7]);
			// The icon URL is built from the app id, e.g. the image base plus "123/icon.png" for
			// id "123".
			String img = Const.getUrl("image")+dataArray[0]+"/icon.png";
			daoApp.setImg(img);			// image
			if(dataArray.length>=9) {
				daoApp.setIphoneUrl(dataArray[8]);
			}
			if(dataArray.length>=10) {
				daoApp.setRewardCurrency(dataArray[9]);
			}

			// outcomeCondition type
			if(dataArray.length>=11) {
				try {
					daoApp.setAppType(Integer.parseInt(dataArray[10]));
				}catch(Exception e) {
					// An unparsable type defaults to 1, which enables the installed-app check
					// below.
					daoApp.setAppType(1);
					MLog.d(daoApp.getAppId()+" "+daoApp.getAppName());
				}
			}			
			
			// outcomeCondition
			if(dataArray.length>=12) {
				try {
					daoApp.setOutcomeCondition(dataArray[11]);
				} catch (Exception e) {
					daoApp.setOutcomeCondition("");
					MLog.d("AppArrayActivity", e.getClass().getName()+" "+e.getMessage());
				}
			}			
			boolean installed = false;

			// apps of type 1 that are already installed are not listed
			if (daoApp.getAppType() == 1) {
				for(ApplicationInfo tai : currentAppList) {
					// Package names are compared without regard to case.
					if(tai.packageName.equalsIgnoreCase(daoApp.getPackageName())) {
						installed = true;
						break;
					}
				}
			}
			// An app is added unless it is type 1 and already installed.
			if(!installed) {
				itemList.add(daoApp);
			}

	}

	/**
	 * Display an error dialog.
	 * @param dlg
	 */
	private void endProcess(final ErrorDialog dlg) {
		// The dialog is posted to the UI thread because it may be shown from a non-UI caller.
		Thread th = new Thread( new Runnable() {
			@Override
			public void run () {
				parentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dlg.show();
					}
				});
			}
		});
		th.start();
	}

}
