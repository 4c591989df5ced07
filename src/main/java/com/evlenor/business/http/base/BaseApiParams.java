/*
 * Holds the constants used to build the HTTP client: retry settings, the base address, timeouts in
 * seconds, and cookie cache lifetimes.
 */
package com.evlenor.business.http.base;

public class BaseApiParams {

    public  static  final int RETRY_COUNT = 1;
    public  static  final  long RETRY_DELAY = 100;
    public  static  final long RETRY_INCREASE_DELAY = 10;
    public  static final String BASE_URL = "http://api-test.example:50081/service/";



    /** 网络请求的连接超时时间 秒 */
    public  static  final  int TIMEOUT_CONNECTION = 20;
    /**
     * Read and write timeouts are also in seconds, because BaseNetworkFactory passes them with
     * TimeUnit.SECONDS.
     */
    public  static  final  int TIMEOUT_READ       = 20;
    public  static  final  int TIMEOUT_WRITE      = 20;


    public BaseApiParams() {
    }

    private boolean cache = true;

    /** 网络正常的情况下 cookie 的缓存时间（秒） */
    public final static int COOKIE_NETWORK_TIME = 60;

    /** 无网络情况下 cookie 的缓存时间（秒） */
    public final static int COOKIE_NO_NETWORK_TIME = 30 * 24 * 60 * 60;
}
