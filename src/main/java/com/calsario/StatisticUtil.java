/*
 * Fans out statistics calls to a list of analytics back ends on one background thread. The
 * constructor decides once whether tracking is on. When it is on, it starts a background-priority
 * HandlerThread and registers one ZhuGeiIoStatistic. When it is off, the handler stays null and
 * every call returns at once. Each IStatistic method posts a Runnable that makes the same call on
 * every registered back end in list order. Posted calls run one after another in the order they
 * were posted.
 */
package com.calsario;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.module.mine.login.bean.UserResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供每个第三方统计工具的总接口以及使用统计 提供开启和关闭统计功能配置
 */

public class StatisticUtil implements IStatistic {

    private static final String TAG = "Statistic";
    /**
     * Filled only in the constructor; after that it is read only from Runnables running on the
     * background thread.
     */
    private List<IStatistic> mStatisList;
    /**
     * Null means statistics are off, and each method checks this before posting anything.
     */
    private Handler mThreadHandler;

    /**
     *
     * @param isOpen  //true 开启统计功能   false 关闭统计功能
     */
    public StatisticUtil(boolean isOpen) {
        mStatisList = new ArrayList<>();
        if (isOpen) {
            //创建后台执行线程
            HandlerThread backThread = new HandlerThread(
                    TAG, Process.THREAD_PRIORITY_BACKGROUND);
            // The thread must be started before getLooper, or no Looper exists yet to bind the
            // Handler to.
            backThread.start();
            mThreadHandler = new Handler(backThread.getLooper());

            //添加子工具
            mStatisList.add(new ZhuGeiIoStatistic());

        }else {
            mThreadHandler = null;
        }
    }

    @Override
    public void clickEvent(final ZhuGeiIoEventParams eventParams) {
        if(mThreadHandler == null){
            return;
        }
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                for(IStatistic s : mStatisList){
                    // Each back end gets its own try block, so an Exception or Error from one
                    // still lets the rest run and does not reach the worker thread.
                    try {
                        s.clickEvent(eventParams);
                    }catch (Exception |Error e) {
                    }
                }
            }
        });
    }

    @Override
    public void residenceTimeEvent(final ZhuGeiIoEventParams eventParams, final String type) {
        if(mThreadHandler == null){
            return;
        }
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                for(IStatistic s : mStatisList){
                    try {
                        s.residenceTimeEvent(eventParams, type);
                    }catch (Exception |Error e) {
                    }
                }
            }
        });
    }

    @Override
    public void userLoginEvent(final UserResp userResp) {
        if(mThreadHandler == null){
            return;
        }
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                for(IStatistic s : mStatisList){
                    try {
                        s.userLoginEvent(userResp);
                    }catch (Exception |Error e) {
                    }
                }
            }
        });
    }

    @Override
    public void logError(final String error) {
        if(mThreadHandler == null){
            return;
        }
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                for(IStatistic s : mStatisList){
                    try {
                        s.logError(error);
                    }catch (Exception |Error e) {
                    }
                }
            }
        });
    }

}
