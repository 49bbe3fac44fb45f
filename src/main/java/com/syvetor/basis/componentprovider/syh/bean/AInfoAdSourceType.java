/*
 * Enum of nine ad kinds. Its constant order fixes each ordinal value, so reordering changes any
 * stored ordinals.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** The kind of ad a shown ad was, as the SDK's public ad info reports it. */
public enum AInfoAdSourceType {
    ERROR, OTHER, FEED, INTERACTION, SPLASH, REWARD_VIDEO, FULL_VIDEO, BANNER, NOTIFICATION
}
