/*
 * Binds each SocialCommunityBean to a row of the community list layout, showing the user's avatar,
 * id, level and name, and wiring apply and visit buttons that call back into the GLGame. The
 * GLGame given at construction serves both as the adapter's Context and as the target of every
 * click. A row with a null item is blanked and its icon and buttons hidden. A filled row makes
 * them visible again, so a recycled view shows correctly in both cases.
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

public class SocialCommunityAdapter extends  ArrayAdapter<SocialCommunityBean> {
	private GLGame glGame; 
	
	/**
	 * getView is overridden, so the base class never inflates the resource id 0 passed here; the
	 * list backs getItem.
	 */
	public SocialCommunityAdapter(GLGame glGame, List<SocialCommunityBean> bean) {
		super(glGame, 0, bean);
		this.glGame = glGame;
	}

	public View getView (int position, View convertView, ViewGroup parent) {
		
		// A recycled row arrives as convertView and keeps its old contents, so every branch below
		// rewrites each view it shows.
		if (convertView == null){
			convertView = Util.inflater.inflate(R.layout.social_list_community,null);
		}
		
		final SocialCommunityBean bean = getItem(position);
		
		// The row height is 10% of the window height, and the column widths are 10%, 60% and 30%
		// of the window width, truncated by the int cast. For a 1080 by 1920 window that gives a
		// height of 192 and widths of 108, 648 and 324. The icon is set visible because the else
		// branch may have hidden it on this view.
		if (bean != null) {
			((LinearLayout)convertView.findViewById(R.id.ll_00)).getLayoutParams().height =
				(int)(Util.getWindowHeight() * 0.1f);
			((LinearLayout)convertView.findViewById(R.id.ll_01)).getLayoutParams().width =
				(int)(Util.getWindowWidth() * 0.1f);
			((LinearLayout)convertView.findViewById(R.id.ll_02)).getLayoutParams().width =
				(int)(Util.getWindowWidth() * 0.6f);
			((LinearLayout)convertView.findViewById(R.id.ll_03)).getLayoutParams().width =
				(int)(Util.getWindowWidth() * 0.3f);
			
			((ImageView)convertView.findViewById(R.id.iv_icon)).setImageResource(ImageResource.getAvatarImageId(bean.getSocialUserDto().getIconId()));
			((ImageView)convertView.findViewById(R.id.iv_icon)).setVisibility(View.VISIBLE);
			
			((TextView)convertView.findViewById(R.id.tv_id)).setText("ID: " + bean.getSocialUserDto().getSocialId());
			((TextView)convertView.findViewById(R.id.tv_lv)).setText("Lv." + bean.getSocialUserDto().getUserLevel());
			((TextView)convertView.findViewById(R.id.tv_name)).setText(String.valueOf(bean.getSocialUserDto().getUserName()));
			
			((ImageView)convertView.findViewById(R.id.bt_apply)).setVisibility(View.VISIBLE);
			((ImageView)convertView.findViewById(R.id.bt_apply)).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Each getView installs a fresh listener that captures this row's bean,
					// replacing the one left from the view's previous position; the first argument
					// is the static GLGame.socialId.
					glGame.onApplyButton(GLGame.socialId, bean.getSocialUserDto().getSocialId(), bean.getSocialUserDto().getUserName());
				}
			});
			
			((ImageView)convertView.findViewById(R.id.bt_visit)).setVisibility(View.VISIBLE);
			((ImageView)convertView.findViewById(R.id.bt_visit)).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Passes false here, where the friend list passes true.
					glGame.onVisitButton(bean.getSocialUserDto().getSocialId(), false, bean.getSocialUserDto().getUserName());
				}
			});
		} else {
			((TextView)convertView.findViewById(R.id.tv_id)).setText("");
			((TextView)convertView.findViewById(R.id.tv_lv)).setText("");
			((TextView)convertView.findViewById(R.id.tv_name)).setText("");

			((ImageView)convertView.findViewById(R.id.iv_icon)).setVisibility(View.INVISIBLE);
			((ImageView)convertView.findViewById(R.id.bt_apply)).setVisibility(View.INVISIBLE);
			((ImageView)convertView.findViewById(R.id.bt_visit)).setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}
}
