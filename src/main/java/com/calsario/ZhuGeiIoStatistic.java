/*
 * Back end that sends click events and timed tracking to the ZhugeSDK singleton, using the
 * BeeFrameworkApp instance as the context. Login and error calls send nothing.
 */
package com.calsario;

import android.text.TextUtils;

import com.base.app.BeeFrameworkApp;
import com.module.mine.login.bean.UserResp;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONObject;

class ZhuGeiIoStatistic implements IStatistic {

    @Override
    public void clickEvent(ZhuGeiIoEventParams eventParams) {
        addCustomEvent(eventParams.getEventName(), eventParams.getOtherParams());
    }

    @Override
    public void residenceTimeEvent(ZhuGeiIoEventParams eventParams, String type) {
        // Only the exact strings "start" and "stop" act, and any other value is ignored. A null
        // type makes the String switch throw NullPointerException, which StatisticUtil's
        // per-back-end catch absorbs.
        switch (type){
            case "start":
                ZhugeSDK.getInstance().startTrack(eventParams.getEventName());
                break;
            case  "stop":
                // Ends the timer that startTrack began under the same event name, with no extra
                // properties.
                ZhugeSDK.getInstance().endTrack(eventParams.getEventName(), null);
                break;
        }


     }

    @Override
    public void userLoginEvent(UserResp userResp) {
        String mobile = userResp != null ? userResp.getMobile() : null;
        if(TextUtils.isEmpty(mobile)){
        }
    }

    @Override
    public void logError(String error) {
        //忽略
    }


    /**
     * 添加个自定义事件并带上参数
     *@param eventName 事件名称
     *@param otherParams 事件参数(通过json报文传递)
     */
    private void addCustomEvent(String eventName, JSONObject otherParams) {
        // With null parameters the call goes to the overload that tracks the name alone.
        if (otherParams == null) {
            addCustomEvent(eventName);
            return;
        }
        ZhugeSDK.getInstance().track(BeeFrameworkApp.getInstance(), eventName, otherParams);
    }

    /**
     * 添加个自定义事件无参数
     * @param eventName 事件名称
     */
    private void addCustomEvent(String eventName) {
        ZhugeSDK.getInstance().track(BeeFrameworkApp.getInstance(), eventName);
    }
}
