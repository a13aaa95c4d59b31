/*
 * Runs the hamster game as a GLGame activity that starts on HomeScreen and routes the back key and
 * the options menu into confirmation flows. On the first GL surface it shows a loading dialog,
 * loads Assets and AssetsGame, then sets the start screen; later surfaces only reload Assets. The
 * back key is handled by current screen: home and non-end minigame states open the exit flow, the
 * game screen opens the return-home flow, and other screens call onHomeButton. Both flows open an
 * incentive dialog on their first call, then a confirmation AlertDialog guarded by a static open
 * flag that its dismiss listener clears.
 */
package com.beldavan.namsterlife;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.beldavan.glgame.incentive.MyIncentiveDialog;
import com.torsaria.android.utility.Util;
import com.torsaria.framework.Screen;
import com.torsaria.framework.impl.GLGame;
import com.beldavan.namsterlife.screens.game.GameScreen;
import com.beldavan.namsterlife.screens.home.HomeScreen;
import com.beldavan.namsterlife.screens.minigame.MinigameScreen;
import com.beldavan.rewardad.GameFeatAdManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class HamsterLifeActivity extends GLGame{

	@Override
	public Screen getStartScreen() {
		return new HomeScreen(this);
	}


    /**
     * True until the first onSurfaceCreated has loaded everything; as an instance field it starts
     * true again for each new activity instance.
     */
    boolean firstTimeCreate = true;  
 
	/**
	 * Static, so the guard holds across activity instances; each flag is cleared only by its own
	 * dialog's dismiss listener or by setDialogOpenFlg.
	 */
	private static boolean backDialogOpenFlg = false;
	private static boolean exitDialogOpenFlg = false;
	
    @Override  
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {  
    	super.onSurfaceCreated(gl, config); // 親クラスの処理を呼び出す  
    	
	    // サーフェイスの生成時にＯｐｅｎＧＬコンテキストが初期化された時  
        if (firstTimeCreate) {  
        	// Set before any asset work, so HomeScreen is in its loading state for the whole load
        	// below.
        	HomeScreen.stateHome = HomeScreen.STATES_LOADING;
        	// onSurfaceCreated runs on the GL renderer thread, so starting and ending the loading
        	// dialog are posted through Util.handler rather than done here.
        	Util.handler.post(new Runnable(){
				@Override
				public void run() {Util.startLoadingDialog();}
			});

        	// Assets and AssetsGame are loaded before setStartScreen, so the start screen is made
        	// after they exist.
        	Assets.load(this);
        	AssetsGame.init();
        	// Util.loadingDialog was made in onCreate, before the GL thread started; it may not
        	// show yet when this line runs, and takes the progress set meanwhile when it does.
        	AssetsGame.loadStart(this, Util.loadingDialog.progressDialog);
        	super.setStartScreen();	//  画面更新
        	
        	
            // Cleared only after the start screen is set; any later surface creation takes the
            // else branch.
            firstTimeCreate = false;    
            
        	// Posted after loading finishes and behind the start post, so the dialog closes only
        	// once the load is done.
        	Util.handler.post(new Runnable(){
				@Override
				public void run() {Util.endLoadingDialog();}
			});
        } else {    
        	// コンテキストが復旧した時
          	Assets.reload(this);
          	
        	// Only Assets is reloaded here; AssetsGame and HomeScreen.stateHome are left as they
        	// were.
        	super.setStartScreen();
        }    
    }  
	
    
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// These flags are static and outlive the activity, so they are set back to true for the
		// next activity instance.
		HomeScreen.firstTimeCreateTitle = true;
		GameScreen.firstTimeCreateGame = true;
		MinigameScreen.firstTimeCreateMinigame = true;
	}

	/**
	 * 画面がkeyイベントを受け取った時に呼ばれる
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// イベントが呼ばれたタイミングを取得（押し上げ時か押し下げ時かを判定））
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN: // 押し下げ時
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK: // 戻るボタンが押された時
				// 通知バーのNotificationManagerのキャンセル
				NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
				// Cancels the notification with id 101 on every back press, whatever screen is
				// showing.
				notificationManager.cancel(101);

				// 現在のスクリーンが入っていたら
				if (this.getCurrentScreen() != null) {
					// Compares exact classes, so a subclass of one of these screens falls to the
					// last branch.
					if(this.getCurrentScreen().getClass() == HomeScreen.class ){			// 現在のスクリーンがタイトルスクリーンの場合
						this.openAppExitDialog();
					}else if(this.getCurrentScreen().getClass() == GameScreen.class
							&& !HomeScreen.onHomeButtonClick){				// 現在のスクリーンがゲームスクリーンの場合
						
						// The same string is both the preference file name and the key; the value
						// defaults to "00000000" when nothing is stored.
						SharedPreferences sp = getSharedPreferences("com.beldavan.hamsterlife.toevaluation", MODE_PRIVATE);
				        String toEvaluationData = sp.getString("com.beldavan.hamsterlife.toevaluation", "00000000");
						SimpleDateFormat sdf = Util.getSimpleDateFormat8();
				        Date date = new Date();
				        String dateStr = sdf.format(date);
						
				        // When the stored string differs from today's, today's string is written
				        // with commit, a synchronous write; backHomeDialog opens in both branches.
				        if(!toEvaluationData.equals(dateStr)){
				        	sp.edit().putString("com.beldavan.hamsterlife.toevaluation", dateStr).commit();
				        	this.backHomeDialog();
				        }else{
				        	this.backHomeDialog();
				        }
					}else if(this.getCurrentScreen().getClass() == MinigameScreen.class){	// 現在のスクリーンがミニゲームスクリーンの場合
						MinigameScreen minigameScreen = (MinigameScreen)this.getCurrentScreen();
						// In state 5 back goes straight to the game screen for currentCageId; in
						// every other state it opens the exit prompt.
						if(minigameScreen.state == MinigameScreen.STATES_END){
							this.setGameScreen(currentCageId);
						}else{
							this.openAppExitDialog();
						}
					}else{		// それ以外のスクリーン
						// When HomeScreen.onHomeButtonClick is already set, this back press does
						// nothing more.
						if(!HomeScreen.onHomeButtonClick){		// フラグがオフなら
							this.onHomeButton();
						}
					}
				} else {	// 現在のスクリーンが入っていなかったら
					this.openAppExitDialog();
				}
				// Returns without calling super for a back key-down, so the activity's default
				// back handling does not get this press.
				return false; // 処理完了（戻るボタンが押されても何もない状態

			default:
				break;
			}
		}
		// Every other key, and every key-up including back's, goes to the default dispatch.
		return super.dispatchKeyEvent(event); // 処理をシステムに返す
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Item ids 0, 1 and 2 are the ones onOptionsItemSelected switches on; both places must
		// change together.
		menu.add(Menu.NONE, 0, Menu.NONE, R.string.lbl_exit).setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		menu.add(Menu.NONE, 1, 1, R.string.lbl_share).setIcon(android.R.drawable.ic_menu_share);
		menu.add(Menu.NONE, 2, 2, R.string.lbl_moregames).setIcon(android.R.drawable.ic_menu_info_details);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case 0: {
			this.openAppExitDialog();
			break;
		}
		case 1: {
			this.onShareButton();
			break;
		}
		case 2: {
			this.onMoreButton();
			break;
		}
		}
		// Returns true for every item, including ids the switch does not handle.
		return true;
	}
	

	/**
	 * Sets both flags to the same value; passing false lets either dialog open again without a
	 * dismiss.
	 */
	public static void setDialogOpenFlg(boolean f){
		backDialogOpenFlg = f;
		exitDialogOpenFlg = f;
	}
	
	
	/**
	 * While Util.dialogFlg3 is false the incentive dialog opens instead; the flag is set first, so
	 * every later call reaches the confirmation dialog.
	 */
	public void backHomeDialog(){
		if(!Util.dialogFlg3){
			Util.dialogFlg3 = true;
			homeIncentiveManager.open(MyIncentiveDialog.DISP_GAME_END);
		}else{
			
	        // A call while this confirmation is showing is ignored until onDismiss clears the
	        // flag.
	        if (!backDialogOpenFlg) {
	        	backDialogOpenFlg = true;
	        	
	            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	            alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
	            alertDialogBuilder.setTitle(R.string.lbl_confirmation);
	            alertDialogBuilder.setMessage(R.string.mssg_play_back);
	            alertDialogBuilder.setPositiveButton(R.string.lbl_yes, 
	            		new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	Assets.playSound(Assets.se_click_up);
		                dialog.dismiss();
		                onHomeButton();
		            }
		        });
		        // The neutral button appears only when Util.gfFlg is set; gfType 1 loads GameFeat,
		        // gfType 0 opens gfUrl, and any other value only dismisses.
		        if (Util.gfFlg) {
		            alertDialogBuilder.setNeutralButton(Util.gfMssg, 
		            		new DialogInterface.OnClickListener() {
			            @Override
			            public void onClick(DialogInterface dialog, int which) {
			            	Assets.playSound(Assets.se_click_up);
			                
			                if(Util.gfType == 1){
			                	GameFeatAdManager.loadBasicDesignVar(HamsterLifeActivity.this);
			                }else if(Util.gfType == 0){
					    		Intent intent = new Intent(
					    				Intent.ACTION_VIEW, Uri.parse(Util.gfUrl));
					    		startActivity(intent);
					    	}
			                
			                dialog.dismiss();
			            }
			        });
		        }
	            alertDialogBuilder.setNegativeButton(R.string.lbl_no, 
	            		new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	Assets.playSound(Assets.se_click_up);
		                dialog.dismiss();
		            }
		        });
	            AlertDialog alertDialog = alertDialogBuilder.create();
	            
	            // Runs whether Yes, No, the neutral button or a cancel closes the dialog, so the
	            // flag is cleared however it ends.
	            alertDialog.setOnDismissListener(new AlertDialog.OnDismissListener() {  
	                @Override  
	                public void onDismiss(DialogInterface dialog) {
	                	backDialogOpenFlg = false;
	                }  
	            });

	            alertDialog.show();
	        }
		}
	}
	

	/**
	 * Same pattern as backHomeDialog with Util.dialogFlg4: the first call opens the app-end
	 * incentive dialog, later calls go on to the exit prompt.
	 */
	public void openAppExitDialog(){
		if(!Util.dialogFlg4){
			Util.dialogFlg4 = true;
			homeIncentiveManager.open(MyIncentiveDialog.DISP_APP_END);
		}else{
			// 有料版
			if(isAdFree){
				// When isAdFree is true only one exit dialog shows at a time, and Yes finishes the
				// activity.
				if (!exitDialogOpenFlg) {
					exitDialogOpenFlg = true;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		            alertDialogBuilder.setTitle(R.string.app_name);
		            alertDialogBuilder.setIcon(R.drawable.icon);
		            alertDialogBuilder.setMessage(R.string.mssg_title_back);
		            alertDialogBuilder.setPositiveButton(R.string.lbl_yes, 
		            		new DialogInterface.OnClickListener() {
			            @Override
			            public void onClick(DialogInterface dialog, int which) {
			            	Assets.playSound(Assets.se_click_up);
			                dialog.dismiss();
			                finish();
			            }
			        });
			        // Same neutral button and gfType handling as in backHomeDialog.
			        if (Util.gfFlg) {
			            alertDialogBuilder.setNeutralButton(Util.gfMssg, 
			            		new DialogInterface.OnClickListener() {
				            @Override
				            public void onClick(DialogInterface dialog, int which) {
				            	Assets.playSound(Assets.se_click_up);

				                if(Util.gfType == 1){
				                	GameFeatAdManager.loadBasicDesignVar(HamsterLifeActivity.this);
				                }else if(Util.gfType == 0){
						    		Intent intent = new Intent(
						    				Intent.ACTION_VIEW, Uri.parse(Util.gfUrl));
						    		startActivity(intent);
						    	}
				                
				                dialog.dismiss();
				            }
				        });
			        }
		            alertDialogBuilder.setNegativeButton(R.string.lbl_no, 
		            		new DialogInterface.OnClickListener() {
			            @Override
			            public void onClick(DialogInterface dialog, int which) {
			            	Assets.playSound(Assets.se_click_up);
			                dialog.dismiss();
			            }
			        });
		            AlertDialog alertDialog = alertDialogBuilder.create();
		            
		            // Clears exitDialogOpenFlg however the dialog closes.
		            alertDialog.setOnDismissListener(new AlertDialog.OnDismissListener() {  
		                @Override  
		                public void onDismiss(DialogInterface dialog) {
		                	exitDialogOpenFlg = false;
		                }  
		            });

		            alertDialog.show();
				}
				
			// 無料版
			}else{
				// r is in 0..99, so endDialog01 acts as a percent chance: with 30 the dialog opens
				// for r 0..29, 0 never opens it, and 100 or more always does.
				int r = new Random().nextInt(100);
				if(r < Util.endDialog01){
					// No open flag is checked or set on this path.
					AppExitDialog.open(this);
				}
			}
		}
	}	
}
