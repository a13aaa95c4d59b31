package com.beldavan.namsterlife.social;

/**
 * Wraps one SocialUserDto so it can be shown as a row in the community list.
 */
public class SocialCommunityBean {

	private SocialUserDto socialUserDto; 
	


	public SocialCommunityBean(SocialUserDto socialUserDto) {
		setSocialUserDto(socialUserDto);
	}
	
	public SocialUserDto getSocialUserDto() {
		return socialUserDto;
	}
	public void setSocialUserDto(SocialUserDto socialUserDto) {
		this.socialUserDto = socialUserDto;
	}
	
	
}
