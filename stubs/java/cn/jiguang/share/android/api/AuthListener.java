/*
 * Stand-in for the JiGuang JShare SDK (cn.jiguang.share.*): no registry serves it, and the
 * WeChat sign-in service is not rebuilt here. Called members only.
 */
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponseInfo;

/**
 * Result of JShareInterface.authorize / removeAuthorize.
 * action: 1 authorise, 7 remove authorisation, 8 user info.
 */
public abstract class AuthListener {

    public abstract void onComplete(Platform platform, int action, BaseResponseInfo data);

    public abstract void onError(Platform platform, int action, int errorCode, Throwable error);

    public abstract void onCancel(Platform platform, int action);
}
