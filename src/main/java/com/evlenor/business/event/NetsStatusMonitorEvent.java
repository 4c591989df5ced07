/*
 * Callback contract for network reachability changes, with one boolean delivered per connectivity
 * broadcast.
 */
package com.evlenor.business.event;

/**
 * Listener of NetWorkStatusReceiver: told whether the network is available after each
 * connectivity broadcast.
 */
public interface NetsStatusMonitorEvent {

    void onNetChange(boolean isConnected);
}
