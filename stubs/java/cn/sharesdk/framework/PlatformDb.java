/*
 * Stand-in for Mob's ShareSDK (cn.sharesdk.*): no registry serves it, and the sign-in service is
 * not rebuilt here. The store of an authorised account: empty, since nobody is ever signed in.
 * Called members only.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return "";
    }

    public String getToken() {
        return "";
    }

    public String getUserName() {
        return "";
    }

    public String get(String key) {
        return "";
    }

    public String exportData() {
        return "{}";
    }
}
