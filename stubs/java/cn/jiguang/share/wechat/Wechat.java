/*
 * Stand-in for the JiGuang JShare SDK (cn.jiguang.share.*): no registry serves it, and the
 * WeChat sharing / sign-in service is not rebuilt here. Called members only.
 */
package cn.jiguang.share.wechat;

/**
 * The WeChat (friends) platform's name for JShareInterface.
 */
public class Wechat {

    public static final String Name = "Wechat";

    private Wechat() {
    }
}
