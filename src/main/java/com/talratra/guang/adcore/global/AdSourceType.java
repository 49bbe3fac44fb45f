/*
 * Ad formats plus ERROR and OTHER; ordinals follow declaration order.
 */
package com.talratra.guang.adcore.global;

public enum AdSourceType {
    ERROR, OTHER, FEED, INTERACTION, SPLASH, REWARD_VIDEO, FULL_VIDEO, BANNER, NOTIFICATION
}
