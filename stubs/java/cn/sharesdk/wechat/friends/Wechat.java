/*
 * Stand-in for Mob's ShareSDK (cn.sharesdk.*): no registry serves it, and the WeChat service is
 * not rebuilt here. The WeChat platform's name for ShareSDK.getPlatform. Called members only.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
