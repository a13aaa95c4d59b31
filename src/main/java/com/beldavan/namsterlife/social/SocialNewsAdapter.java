package com.beldavan.namsterlife.social;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.impl.GLGame;
import com.beldavan.namsterlife.ImageResource;
import com.beldavan.namsterlife.R;

import java.util.List;

/**
 * Binds each SocialNewsBean to a row of the community list layout. It shows only the avatar from
 * the bean's user record and wires the apply and visit buttons into the GLGame the same way the
 * community list does. It writes none of the text views, so they keep what the inflated layout
 * holds. For a null item, it clears the icon drawable and hides both buttons.
 */
public class SocialNewsAdapter extends ArrayAdapter<SocialNewsBean>{
	private GLGame glGame; 
	
	/**
	 * The GLGame serves as the Context for ArrayAdapter and as the callback target; resource 0
	 * goes unused because getView is overridden.
	 */
	public SocialNewsAdapter(GLGame glGame, List<SocialNewsBean> bean) {
		super(glGame, 0, bean);
		this.glGame = glGame;
	}

	public View getView (int position, View convertView, ViewGroup parent) {
		
		if (convertView == null){
			// Reuses the community row layout rather than a layout of its own, and inflates it
			// only when no recycled row is offered.
			convertView = Util.inflater.inflate(R.layout.social_list_community,null);
		}
		
		final SocialNewsBean bean = getItem(position);
		
		// Sizes the row like the community list: 10% of the window height, with columns at
		// 10/60/30% of the window width. Only the user DTO is read from the bean; its request DTO
		// plays no part in rendering.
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
		
			((ImageView)convertView.findViewById(R.id.bt_apply)).setVisibility(View.VISIBLE);
			((ImageView)convertView.findViewById(R.id.bt_apply)).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Each call replaces the previous listener on this recycled view with one
					// capturing this row's bean, and passes the static GLGame.socialId first.
					glGame.onApplyButton(GLGame.socialId, bean.getSocialUserDto().getSocialId(), bean.getSocialUserDto().getUserName());
				}
			});
			
			((ImageView)convertView.findViewById(R.id.bt_visit)).setVisibility(View.VISIBLE);
			((ImageView)convertView.findViewById(R.id.bt_visit)).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					glGame.onVisitButton(bean.getSocialUserDto().getSocialId(), false, bean.getSocialUserDto().getUserName());
				}
			});
		} else {
			((ImageView)convertView.findViewById(R.id.iv_icon)).setImageDrawable(null);
			((ImageView)convertView.findViewById(R.id.bt_apply)).setVisibility(View.INVISIBLE);
			((ImageView)convertView.findViewById(R.id.bt_visit)).setVisibility(View.INVISIBLE);
		
		}
		
		return convertView;
	}
}
