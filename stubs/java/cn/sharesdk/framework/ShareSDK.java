/*
 * Stand-in for Mob's ShareSDK (cn.sharesdk.*): no registry serves it, and the sharing / sign-in
 * service is not rebuilt here. getPlatform gives a Platform that reports "not available".
 * Called members only.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
