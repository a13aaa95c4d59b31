/*
 * Binds each SocialMessageBean to a row of the message list layout, showing the sender's avatar,
 * id, name and update time, together with a message line and buttons chosen by the request id.
 * Request 1 gets a friend-request text plus accept and visit buttons, and request 3 gets a
 * now-friends text with only a visit button. Any other id leaves the message empty and hides both
 * buttons. The text is in Japanese when the country code is JP and in English otherwise, and every
 * click goes to the GLGame given at construction.
 */
package com.beldavan.namsterlife.social;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.impl.GLGame;
import com.beldavan.namsterlife.ImageResource;
import com.beldavan.namsterlife.R;

import java.util.List;

public class SocialMessageAdapter extends ArrayAdapter<SocialMessageBean> {
	private GLGame glGame; 
	
	/**
	 * The GLGame acts as the Context for ArrayAdapter and as the target of every button; getView
	 * is overridden, so resource 0 is never used.
	 */
	public SocialMessageAdapter(GLGame glGame, List<SocialMessageBean> bean) {
		super(glGame, 0, bean);
		this.glGame = glGame;
	}
	
	public View getView (int position, View convertView, ViewGroup parent) {
		
		if (convertView == null){
			// A reused row still holds another message's text, images and listeners; every case
			// below resets the views it shows.
			convertView = Util.inflater.inflate(R.layout.social_list_message,null);
		}
		
		final SocialMessageBean bean = getItem(position);
		
		// Message rows are 12.5% of the window height, taller than the 10% of the other lists, so
		// a 1920-high window gives 240. The columns are 10/60/30% of the window width. The level
		// view is blanked to a space because messages carry no level.
		if (bean != null) {
			((LinearLayout)convertView.findViewById(R.id.ll_00)).getLayoutParams().height =
				(int)(Util.getWindowHeight() * 0.125f);
			((LinearLayout)convertView.findViewById(R.id.ll_01)).getLayoutParams().width =
				(int)(Util.getWindowWidth() * 0.1f);
			((LinearLayout)convertView.findViewById(R.id.ll_02)).getLayoutParams().width =
				(int)(Util.getWindowWidth() * 0.6f);
			((LinearLayout)convertView.findViewById(R.id.ll_03)).getLayoutParams().width =
				(int)(Util.getWindowWidth() * 0.3f);
			
			((ImageView)convertView.findViewById(R.id.iv_icon)).setImageResource(ImageResource.getAvatarImageId(bean.getSocialMessageDto().getSenderIconId()));
			
			((TextView)convertView.findViewById(R.id.tv_id)).setText("ID: " + bean.getSocialMessageDto().getSenderId());
			((TextView)convertView.findViewById(R.id.tv_lv)).setText(" ");
			((TextView)convertView.findViewById(R.id.tv_name)).setText(String.valueOf(bean.getSocialMessageDto().getSenderName()));
			
			// The Integer request id is unboxed for the switch, so it must not be null.
			switch (bean.getSocialMessageDto().getRequestId()){
			// Sets both button images on every call, because another case may have left this
			// recycled view with a different image or hidden.
			case 1://Apply For Friendship: Receiver
				// The code is uppercased and then compared ignoring case, so any casing of "jp"
				// selects the Japanese text. Both texts start with a leading space, which is
				// full-width in Japanese.
				if (String.valueOf(Util.getCountryCode()).toUpperCase().equalsIgnoreCase("JP")) {
					((TextView)convertView.findViewById(R.id.tv_mssg)).setText("　" + bean.getSocialMessageDto().getSenderName() + "さんからフレンド申請が届いています。");
				} else {
					((TextView)convertView.findViewById(R.id.tv_mssg)).setText(" Friend request from " + bean.getSocialMessageDto().getSenderName());
				}
				
				((ImageView)convertView.findViewById(R.id.bt_apply)).setImageResource(R.drawable.cus_bt_accept);
				((ImageView)convertView.findViewById(R.id.bt_apply)).setVisibility(View.VISIBLE);
				((ImageView)convertView.findViewById(R.id.bt_apply)).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Along with the static GLGame.socialId and the sender's id and name, this
						// passes the message's row id; all values are read from the bean captured
						// for this row.
						glGame.onAcceptButton(GLGame.socialId, bean.getSocialMessageDto().getSenderId(), bean.getSocialMessageDto().getRowId(), bean.getSocialMessageDto().getSenderName());
					}
				});
				((ImageView)convertView.findViewById(R.id.bt_visit)).setImageResource(R.drawable.cus_bt_visit);
				((ImageView)convertView.findViewById(R.id.bt_visit)).setVisibility(View.VISIBLE);
				((ImageView)convertView.findViewById(R.id.bt_visit)).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						glGame.onVisitButton(bean.getSocialMessageDto().getSenderId(), false, bean.getSocialMessageDto().getSenderName());
					}
				});
				break;
			// Only the visit button stays useful here, so apply is hidden; visit still gets its
			// image and a fresh listener for this sender.
			case 3://Accept Friendship
				if (String.valueOf(Util.getCountryCode()).toUpperCase().equalsIgnoreCase("JP")) {
					((TextView)convertView.findViewById(R.id.tv_mssg)).setText("　" + bean.getSocialMessageDto().getSenderName() + "さんとフレンドになりました。");
				} else {
					((TextView)convertView.findViewById(R.id.tv_mssg)).setText(" You are now friend of " + bean.getSocialMessageDto().getSenderName());
				}
				
				((ImageView)convertView.findViewById(R.id.bt_apply)).setVisibility(View.INVISIBLE);
				((ImageView)convertView.findViewById(R.id.bt_visit)).setImageResource(R.drawable.cus_bt_visit);
				((ImageView)convertView.findViewById(R.id.bt_visit)).setVisibility(View.VISIBLE);
				((ImageView)convertView.findViewById(R.id.bt_visit)).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						glGame.onVisitButton(bean.getSocialMessageDto().getSenderId(), false, bean.getSocialMessageDto().getSenderName());
					}
				});
				break;
			// Any unhandled request id, such as 2, shows no message text and no buttons.
			default:
				((TextView)convertView.findViewById(R.id.tv_mssg)).setText("");
				((ImageView)convertView.findViewById(R.id.bt_apply)).setVisibility(View.INVISIBLE);
				((ImageView)convertView.findViewById(R.id.bt_visit)).setVisibility(View.INVISIBLE);
				// The update time is shown as stored; a null value displays as the text "null"
				// through String.valueOf.
				break;
			}
			((TextView)convertView.findViewById(R.id.tv_date)).setText(String.valueOf(bean.getSocialMessageDto().getUpdateTime()));
		} else {
			((ImageView)convertView.findViewById(R.id.iv_icon)).setImageDrawable(null);
			((TextView)convertView.findViewById(R.id.tv_id)).setText(" ");
			((TextView)convertView.findViewById(R.id.tv_lv)).setText(" ");
			((TextView)convertView.findViewById(R.id.tv_name)).setText(" ");
			((TextView)convertView.findViewById(R.id.tv_mssg)).setText(" ");
			
			((ImageView)convertView.findViewById(R.id.bt_apply)).setVisibility(View.INVISIBLE);
			((ImageView)convertView.findViewById(R.id.bt_visit)).setVisibility(View.INVISIBLE);
			((TextView)convertView.findViewById(R.id.tv_date)).setText(" ");
		}
		
		return convertView;
	}
}
