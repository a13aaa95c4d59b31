/*
 * Binds each SocialFriendBean to a row of the friend list layout, showing the friend's avatar, id,
 * level and name with two buttons that call into the GLGame. The layout's apply button triggers
 * onRejectButton, and the visit button calls onVisitButton with true. For a null item, the row
 * clears its icon drawable, puts single spaces in the text views and hides both buttons; a filled
 * row sets a new image and shows the buttons again.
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

public class SocialFriendAdapter extends ArrayAdapter<SocialFriendBean>{
	private GLGame glGame; 
	
	/**
	 * The GLGame is the Context for ArrayAdapter and the callback target; resource 0 is never used
	 * because getView builds the row itself.
	 */
	public SocialFriendAdapter(GLGame glGame, List<SocialFriendBean> bean) {
		super(glGame, 0, bean);
		this.glGame = glGame;
	}
	
	public View getView (int position, View convertView, ViewGroup parent) {
		
		if (convertView == null){
			// Inflated only when the list offers no recycled row; the branches below overwrite all
			// fields of a reused one.
			convertView = Util.inflater.inflate(R.layout.social_list_friend,null);
		}
		
		final SocialFriendBean bean = getItem(position);
		
		
		// The sizing matches the community row: a height of 10% of the window height and column
		// widths of 10/60/30% of the window width, so a 720-wide window gives 72, 432 and 216. The
		// icon is not toggled visible here because the null branch only clears its drawable and
		// never hides it.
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
			
			((TextView)convertView.findViewById(R.id.tv_id)).setText("ID: " + bean.getSocialUserDto().getSocialId());
			((TextView)convertView.findViewById(R.id.tv_lv)).setText("Lv. " + String.valueOf(bean.getSocialUserDto().getUserLevel()));
			((TextView)convertView.findViewById(R.id.tv_name)).setText(String.valueOf(bean.getSocialUserDto().getUserName()));
			
			((ImageView)convertView.findViewById(R.id.bt_apply)).setVisibility(View.VISIBLE);
			((ImageView)convertView.findViewById(R.id.bt_apply)).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The bt_apply view calls onRejectButton in this list, passing the static
					// GLGame.socialId and then the friend's id and name, all captured from this
					// row's bean.
					glGame.onRejectButton(GLGame.socialId, bean.getSocialUserDto().getSocialId(), bean.getSocialUserDto().getUserName());
				}
			});
			
			((ImageView)convertView.findViewById(R.id.bt_visit)).setVisibility(View.VISIBLE);
			((ImageView)convertView.findViewById(R.id.bt_visit)).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Passes true, where the community and news lists pass false.
					glGame.onVisitButton(bean.getSocialUserDto().getSocialId(), true, bean.getSocialUserDto().getUserName());
				}
			});
		} else {
			((ImageView)convertView.findViewById(R.id.iv_icon)).setImageDrawable(null);
			((TextView)convertView.findViewById(R.id.tv_id)).setText(" ");
			((TextView)convertView.findViewById(R.id.tv_lv)).setText(" ");
			((TextView)convertView.findViewById(R.id.tv_name)).setText(" ");

			((ImageView)convertView.findViewById(R.id.bt_apply)).setVisibility(View.INVISIBLE);
			((ImageView)convertView.findViewById(R.id.bt_visit)).setVisibility(View.INVISIBLE);
			
		}
		
		return convertView;
	}
}
