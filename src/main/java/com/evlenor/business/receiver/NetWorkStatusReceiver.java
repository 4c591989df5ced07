/*
 * Passes each broadcast it receives to a registered monitor as a connected or disconnected flag,
 * judged by NetworkUtils.isNetworkAvailable at that moment.
 */
package com.evlenor.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlenor.business.event.NetsStatusMonitorEvent;
import com.evlenor.framework.commonutils.NetworkUtils;

public class NetWorkStatusReceiver extends BroadcastReceiver {

    private NetsStatusMonitorEvent netStatusMonitor;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before setNetworkStatusMonitor is called are dropped, because
        // both branches skip a null monitor.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if(null != netStatusMonitor){
                netStatusMonitor.onNetChange(true);
            }
        } else {
            if (null != netStatusMonitor){
                netStatusMonitor.onNetChange(false);
            }
        }
    }

    /**
     * Replaces any previous monitor. Passing null stops notifications.
     */
    public void setNetworkStatusMonitor(NetsStatusMonitorEvent networkStatusMonitor) {
        this.netStatusMonitor = networkStatusMonitor;
    }
}
