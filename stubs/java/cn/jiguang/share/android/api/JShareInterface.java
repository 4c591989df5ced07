/*
 * Stand-in for the JiGuang JShare SDK (cn.jiguang.share.*): no registry serves it, and the
 * sharing / WeChat sign-in service is not rebuilt here. Every call answers at once through the
 * listener's onError with ERROR_NOT_AVAILABLE and the message NOT_AVAILABLE: nothing is shared,
 * nobody is signed in. Called members only.
 */
package cn.jiguang.share.android.api;

public class JShareInterface {

    /** Error code given to the listeners: the service is not available. */
    public static final int ERROR_NOT_AVAILABLE = -1;
    public static final String NOT_AVAILABLE = "微信服务不可用";

    private JShareInterface() {
    }

    public static void share(String platName, ShareParams shareParams, PlatActionListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platName), Platform.ACTION_SHARE, ERROR_NOT_AVAILABLE,
                    new UnsupportedOperationException(NOT_AVAILABLE));
        }
    }

    public static void authorize(String platName, AuthListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platName), Platform.ACTION_AUTHORIZING, ERROR_NOT_AVAILABLE,
                    new UnsupportedOperationException(NOT_AVAILABLE));
        }
    }

    public static void removeAuthorize(String platName, AuthListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platName), Platform.ACTION_REMOVE_AUTHORIZING, ERROR_NOT_AVAILABLE,
                    new UnsupportedOperationException(NOT_AVAILABLE));
        }
    }
}
