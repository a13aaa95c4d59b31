/*
 * Builds a full-screen translucent dialog that asks whether to leave the app. It has exit and
 * cancel buttons and, when the Util flags allow, a third button that opens a URL. The dialog and
 * its content area are built once and kept in static fields, so later opens reuse them. The
 * activity's ad view sits in the content area: it is attached at build time, re-attached on each
 * later open, and removed on every dismiss. dispose drops both references so the next open builds
 * a new dialog from the current activity and Util values.
 */
package com.beldavan.namsterlife;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torsaria.android.utility.Util;

public class AppExitDialog {

	/**
	 * Content area above the button bar, kept static so the dismiss listener and later opens can
	 * swap the ad view in and out.
	 */
	private static LinearLayout itemLayout;
	private static Dialog exitDialog;

	public static void open(final HamsterLifeActivity mAct) {
		openAppExitDialog2(mAct);
	}

	/**
	 * The click listener captures mAct only on the call that builds the dialog, so later calls
	 * with another activity still finish the first one unless dispose runs in between.
	 */
	public static void openAppExitDialog2(final HamsterLifeActivity mAct) {

		if(exitDialog==null){
			// Util.cAct is the dialog's context, not mAct; mAct is used only for finish,
			// startActivity and the ad view.
			exitDialog = new Dialog(Util.cAct, android.R.style.Theme_Translucent_NoTitleBar);
			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			exitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 

			// btNt is always created, but it gets text and a listener only when Util.gfMssg is
			// set, and it joins the layout only in the three-button case.
			final Button btOk = new Button(Util.cAct),		// 終了ボタン
					btNg = new Button(Util.cAct),			// キャンセルボタン
					btNt = new Button(Util.cAct);			// 通知ボタン(do not)

			// リスナ生成
			final View.OnClickListener mOnClickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Every button click plays the click sound and dismisses first, so the cancel
					// branch needs no body of its own.
					if(v!=null){
						Assets.playSound(Assets.se_click_up);
						exitDialog.dismiss();
					}
					if (v == btOk) {
						mAct.finish();
					} else if(v == btNg){

					} else if (v == btNt){
						// Util.gfUrl is read again at click time because it is static and may
						// differ from its value when the dialog was built.
						if(Util.gfUrl!=null){
							mAct.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(Util.gfUrl)));
						}
					}
				}
			};

			//***************************************************
			btOk.setText(R.string.sys_app_exit);
			btNg.setText(R.string.sys_cancel);

			// リスナ割り当て
			btOk.setOnClickListener(mOnClickListener);
			btNg.setOnClickListener(mOnClickListener);

			// 通知ボタン(do not)
			if(Util.gfMssg!=null){
				btNt.setText(Util.gfMssg);
				btNt.setOnClickListener(mOnClickListener);
			}

			//***************************************************
			//ダイアログレイアウトの設定
			int maxID = 0, windowLength = Math.min((int)Util.windowWidth, (int)Util.windowHeight);

			RelativeLayout mainLayout = new RelativeLayout(Util.cAct);						//メインレイアウト
			// IDs count up from 0; the footer's ID is needed later for the ABOVE rule on the
			// content area.
			mainLayout.setId(maxID++);
			mainLayout.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams mainLayoutParam
			= new RelativeLayout.LayoutParams(
					windowLength,
					windowLength);
			mainLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
			mainLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
			mainLayout.setLayoutParams(mainLayoutParam);

			//****************************************************
			//ダイアログレイアウトの下側
			LinearLayout footerLayout = new LinearLayout(Util.cAct);				//ボタンとか配置
			footerLayout.setId(maxID++);
			footerLayout.setOrientation(LinearLayout.HORIZONTAL);
			footerLayout.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams footerLayoutParam
			= new RelativeLayout.LayoutParams(
					mainLayoutParam.width,
					mainLayoutParam.height/6);
			footerLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// Each side gets a 5% margin; 480 * 0.05 gives 24 px.
			footerLayoutParam.setMargins((int)(windowLength*0.05F),0,(int)(windowLength*0.05F),0);
			footerLayout.setLayoutParams(footerLayoutParam);
			LinearLayout footerButtonLayout = new LinearLayout(Util.cAct);			//ボタンレイアウト
			footerButtonLayout.setOrientation(LinearLayout.HORIZONTAL);

			//ボタン(横) OK,通知,キャンセル
			if(Util.gfFlg && Util.gfMssg!=null && Util.gfUrl!=null){
				// The width divides with integers before scaling: (480/3)*0.9 gives 144 px, and
				// the height is 80*0.9, or 72 px.
				LinearLayout.LayoutParams btLp = new LinearLayout.LayoutParams(	//ボタンのレイアウト
						(int)((mainLayoutParam.width/3)*0.9F),
						(int)(footerLayoutParam.height*0.9F));
				btOk.setId(maxID++);
				btOk.setLayoutParams(btLp);
				footerButtonLayout.addView(btOk);
				btNt.setId(maxID++);
				btNt.setLayoutParams(btLp);
				footerButtonLayout.addView(btNt);
				btNg.setId(maxID++);
				btNg.setLayoutParams(btLp);
				footerButtonLayout.addView(btNg);

			} else{

				// Two buttons share the width: (480/2)*0.9 gives 216 px each.
				LinearLayout.LayoutParams btLp = new LinearLayout.LayoutParams(	//ボタンのレイアウト
						(int)((mainLayoutParam.width/2)*0.9F),
						(int)(footerLayoutParam.height*0.9F));
				btOk.setId(maxID++);
				btOk.setLayoutParams(btLp);
				footerButtonLayout.addView(btOk);
				btNg.setId(maxID++);
				btNg.setLayoutParams(btLp);
				footerButtonLayout.addView(btNg);
			}

			footerLayout.addView(footerButtonLayout);

			footerLayout.setBackgroundColor(Color.DKGRAY);				//footerBarのカラーを設定
			mainLayout.addView(footerLayout);

			//************************************************************************   
			//本線 ボタン以外
			itemLayout = new LinearLayout(Util.cAct);
			itemLayout.setId(maxID++);
			itemLayout.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams mainTextViewLayoutParam
			= new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			mainTextViewLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			// Fills the square from the top down to the footer bar, so the ad area never overlaps
			// the buttons.
			mainTextViewLayoutParam.addRule(RelativeLayout.ABOVE, footerLayout.getId());

			itemLayout.setLayoutParams(mainTextViewLayoutParam);
			
			// The ad view can have only one parent, so it is attached here and detached again on
			// dismiss; without one the area stays empty.
			if(mAct.adViewRect!=null){
				itemLayout.addView(mAct.adViewRect);
			}

			mainLayout.addView(itemLayout);

			//************************************************************************
			LinearLayout rootLayout = new LinearLayout(Util.cAct);
			rootLayout.setGravity(Gravity.CENTER);
			rootLayout.addView(mainLayout);

			rootLayout.setBackgroundResource(R.drawable.bg_filter_lt);
			exitDialog.setContentView(rootLayout);

			// This runs on any dismiss, including the back key, and not only on button clicks, so
			// the ad view is always released.
			exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					if(itemLayout!=null){
						itemLayout.removeAllViews();
					}
				}
			});
			
		} else{
			// The area is cleared before the ad view is added so it is never added twice; with no
			// ad view, the area stays as the last dismiss left it.
			if(itemLayout!=null && mAct.adViewRect!=null){
				itemLayout.removeAllViews();
				itemLayout.addView(mAct.adViewRect);
			}
		}

		// Shown on both paths, whether the dialog was just built or reused.
		exitDialog.show();
	}
	
	/**
	 * Does not dismiss or close a dialog that is showing; it only clears the cached references so
	 * the next open rebuilds everything.
	 */
	public static void dispose(){
		itemLayout = null;
		exitDialog = null;
	}
}
