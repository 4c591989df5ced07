/*
 * Stand-in for the JiGuang JShare SDK (cn.jiguang.share.*): no registry serves it, and the
 * sharing service is not rebuilt here. Called members only.
 */
package cn.jiguang.share.android.api;

import java.util.HashMap;

/**
 * Result of JShareInterface.share.
 */
public interface PlatActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
