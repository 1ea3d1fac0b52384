// Stand-in for the Ogury (Presage) SDK's RewardItem class (not the real SDK).
package io.presage.common.network.models;

public class RewardItem {
}
