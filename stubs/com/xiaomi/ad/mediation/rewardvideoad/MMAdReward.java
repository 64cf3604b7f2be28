// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: the reward that a finished
// video grants. The module reads nothing of it.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
