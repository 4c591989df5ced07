/*
 * Stand-in for Mob's ShareSDK (cn.sharesdk.*), used by the older-version screens: no registry
 * serves it, and the sharing / WeChat sign-in service is not rebuilt here. authorize() and
 * share() report through the PlatformActionListener's onError that the service is not
 * available; nothing is ever authorised. Called members only.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_FILE = 8;

    public static final String NOT_AVAILABLE = "微信服务不可用";

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        if (listener != null) {
            listener.onError(this, ACTION_AUTHORIZING, new UnsupportedOperationException(NOT_AVAILABLE));
        }
    }

    public void share(ShareParams shareParams) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new UnsupportedOperationException(NOT_AVAILABLE));
        }
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * What a share carries; kept, never sent.
     */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private Bitmap imageData;
        private String filePath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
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

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
