/*
 * Picks the API and H5 base addresses once, when the class first loads, from the build's HTTP_ENV
 * value, then lets system properties replace either one. POST_PARAMS is also fixed at that same
 * moment from the app instance and device fields, so later changes to them are not seen.
 */
package com.http;

import android.os.Build;

import com.base.app.BeeFrameworkApp;
import com.evlenor.propertybi.BuildConfig;

/**
 * 服务地址获取
 */
public class HttpApiParams {

    /**
     * Public and not final, so any code can reassign these after class load.
     */
    public static String SERVER_ADDRESS;
    public static String H5_SERVER_ADDRESS;

    // 按编译环境选择服务地址
    static {
        // Cases 0, 1 and 3 set their own pair; any other value, such as 2, takes the default pair.
        switch (BuildConfig.HTTP_ENV) {
            case 0:
                SERVER_ADDRESS = "http://api.test.example:50080/";
                H5_SERVER_ADDRESS = "http://h5.test.example:50081/#/";
                break;
            case 1:
                SERVER_ADDRESS = "https://api.prod.example:21084/"; // 服务器地址
                H5_SERVER_ADDRESS = "https://h5.prod.example:21086/#/";
                break;
            case 3:
                SERVER_ADDRESS = "https://gray.service.example/backend/api/1.0/";
                H5_SERVER_ADDRESS = "https://gray.service.example/frontend/h5/1.0/#/";
                break;
            default:
                SERVER_ADDRESS = "https://service.example/backend/api/1.0/";
                H5_SERVER_ADDRESS = "https://service.example/frontend/h5/1.0/#/";
                break;
        }
        // A setting that points the app at another server, such as the backend stand-in on this
        // machine: -Dpropertybi.server=http://127.0.0.1:PORT/ (and -Dpropertybi.h5=... for H5).
        SERVER_ADDRESS = System.getProperty("propertybi.server", SERVER_ADDRESS);
        // Runs after the switch, so a set property beats every HTTP_ENV case and an unset one
        // keeps the switch's choice.
        H5_SERVER_ADDRESS = System.getProperty("propertybi.h5", H5_SERVER_ADDRESS);
    }

    /**
     * 上报给服务器数据
     */
    public static String POST_PARAMS = "?platform=biappandroid&" +
            "model=" + BeeFrameworkApp.getInstance().getJPushDeviceId() + "&sdkver=" + Build.VERSION.SDK + "&device=" + Build.MODEL + "&appver=" + BeeFrameworkApp.getInstance().getVersionName();

}
