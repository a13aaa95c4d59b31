/*
 * Holds the SocialUserDto for one friend list row, read by SocialFriendAdapter through
 * getSocialUserDto.
 */
package com.beldavan.namsterlife.social;

public class SocialFriendBean {

	private SocialUserDto socialUserDto; 
	


	public SocialFriendBean(SocialUserDto socialUserDto) {
		setSocialUserDto(socialUserDto);
	}
	
	public SocialUserDto getSocialUserDto() {
		return socialUserDto;
	}
	public void setSocialUserDto(SocialUserDto socialUserDto) {
		this.socialUserDto = socialUserDto;
	}
	
	
}
