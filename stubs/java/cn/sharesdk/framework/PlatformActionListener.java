/*
 * Stand-in for Mob's ShareSDK (cn.sharesdk.*): no registry serves it, and the sharing / sign-in
 * service is not rebuilt here. Called members only.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
