/*
 * Stand-in for the JiGuang JShare SDK (cn.jiguang.share.*): no registry serves it, and the
 * WeChat sign-in service is not rebuilt here. Called members only.
 */
package cn.jiguang.share.android.model;

/**
 * Data handed to AuthListener.onComplete.
 */
public class BaseResponseInfo {

    private final String originData;

    public BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    public String getOriginData() {
        return originData;
    }

    @Override
    public String toString() {
        return String.valueOf(originData);
    }
}
