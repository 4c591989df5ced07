/*
 * Stand-in for Mob's ShareSDK one-key share panel (cn.sharesdk.onekeyshare): no registry serves
 * it, and the sharing service is not rebuilt here. show() shares nothing: it tells the user, in a
 * toast, that sharing is not available. Called members only.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {

    private String platform;
    private String title;
    private String text;
    private String url;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        Toast.makeText(context, Platform.NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
    }
}
