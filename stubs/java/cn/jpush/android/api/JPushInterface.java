/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api). The registry's io.github.jpush:jiguang-sdk
 * is the server-side REST client (cn.jiguang.sdk.*) and holds no JPushInterface. There is no push
 * service here: the device has no registration ID, so getRegistrationID returns "".
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
