/*
 * Holds the SocialMessageDto for one message list row, read by SocialMessageAdapter through
 * getSocialMessageDto.
 */
package com.beldavan.namsterlife.social;

public class SocialMessageBean {

	private SocialMessageDto socialMessageDto; 
	


	public SocialMessageBean(SocialMessageDto socialMessageDto) {
		setSocialMessageDto(socialMessageDto);
	}
	
	public SocialMessageDto getSocialMessageDto() {
		return socialMessageDto;
	}
	public void setSocialMessageDto(SocialMessageDto socialMessageDto) {
		this.socialMessageDto = socialMessageDto;
	}
	
	
}
