package unnamed;

/** Reward details a reward-video ad hands to AdEventListener2.onAdRewardInfo / onRewardEarned. */
public class AdRewardInfo {
}
