// A stand-in for the GDT ad SDK's reward video listener (the SDK is not served; no app class implements it).
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
