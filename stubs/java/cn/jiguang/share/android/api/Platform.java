/*
 * Stand-in for the JiGuang JShare SDK (cn.jiguang.share.*): no registry serves it, and the
 * sharing / WeChat sign-in service is not rebuilt here. JShareInterface reports every share and
 * authorisation through its listener as "service not available". Called members only.
 */
package cn.jiguang.share.android.api;

/**
 * A share / sign-in platform, named by its Name constant (see cn.jiguang.share.wechat.Wechat).
 */
public class Platform {

    /** Action codes passed to the listeners (as LoginActivity reads them). */
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_REMOVE_AUTHORIZING = 7;
    public static final int ACTION_USER_INFO = 8;
    public static final int ACTION_SHARE = 9;

    /** Share kinds for ShareParams.setShareType. */
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_FILE = 7;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
