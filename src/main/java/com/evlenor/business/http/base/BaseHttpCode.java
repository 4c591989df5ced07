/*
 * Result codes compared against a response's code field. HttpCallBack checks CODE_SUCCESS and
 * CODE_IDENTITY_FAIL to choose which callback to run.
 */
package com.evlenor.business.http.base;

public class BaseHttpCode {
    /**
     * HttpCallBack routes any code other than this one and 401 to its failure path.
     */
    public static final int CODE_SUCCESS = 0;
    /** 接口类不匹配部分产生异常*/
    public static final int CODE_SERVER_FAIL  =  0;
    /** 接口调用成功，内部逻辑失败*/
    public static final int CODE_FAIL  =  -1;
    /** 联网失败*/
    public static final int CODE_LINK_FAIL  =  400;
    /** 身份认证失败*/
    public static final int CODE_IDENTITY_FAIL  =  401;
    /** 未知原因COOKIE失效或者连接失败*/
    public static final int  CODE_UNKNOW_FAIL =  403;
}
