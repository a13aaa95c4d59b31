package com.beldavan.namsterlife.social;

/**
 * A friend request or friendship record between two players.
 */
public class SocialUserRequestDto {
}
