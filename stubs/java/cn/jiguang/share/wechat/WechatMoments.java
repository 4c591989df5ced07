/*
 * Stand-in for the JiGuang JShare SDK (cn.jiguang.share.*): no registry serves it, and the
 * WeChat sharing service is not rebuilt here. Called members only.
 */
package cn.jiguang.share.wechat;

/**
 * The WeChat Moments platform's name for JShareInterface.
 */
public class WechatMoments {

    public static final String Name = "WechatMoments";

    private WechatMoments() {
    }
}
