/*
 * Base activity that prints a page-start line in onResume and a page-end line in onPause, each
 * tagged with a page name. A subclass can return another name, or an empty one to print nothing.
 */
package com.calsario.zhugeio;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

/**
 * 诸葛io  appCompatActivity 统计使用
 */

public class ZhuGeIoActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        String zgPageName = getZhuGeIoPageName();
        if (!TextUtils.isEmpty(zgPageName)) {
            System.out.println(">>>  诸葛IO Activity onPageStart  --> " + zgPageName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        String zgPageName = getZhuGeIoPageName();
        if (!TextUtils.isEmpty(zgPageName)) {
            System.out.println(">>>  诸葛IO Activity onPageEnd  --> " + zgPageName);
        }
    }

    /**
     * Defaults to the simple name of the runtime subclass, not of this base class.
     */
    protected String getZhuGeIoPageName(){
        return this.getClass().getSimpleName();
    }
}
