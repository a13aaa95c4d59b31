/*
 * Pairs a user request record with the user it concerns for one news list row. The constructor
 * stores both through the setters, and SocialNewsAdapter reads only the user part.
 */
package com.beldavan.namsterlife.social;

public class SocialNewsBean {

	private SocialUserRequestDto socialRequestDto; 
	private SocialUserDto socialUserDto; 
	


	public SocialNewsBean(SocialUserRequestDto socialRequestDto, SocialUserDto socialUserDto) {
		setSocialRequestDto(socialRequestDto);
		setSocialUserDto(socialUserDto);
	}
	public SocialUserRequestDto getSocialRequestDto() {
		return socialRequestDto;
	}
	public void setSocialRequestDto(SocialUserRequestDto socialRequestDto) {
		this.socialRequestDto = socialRequestDto;
	}
	public SocialUserDto getSocialUserDto() {
		return socialUserDto;
	}
	public void setSocialUserDto(SocialUserDto socialUserDto) {
		this.socialUserDto = socialUserDto;
	}
	
}
