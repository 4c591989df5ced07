/*
 * Immutable event: the constructor sets the flag once, and after that it is only read.
 */
package com.module.mine.setting.event;

/**
 * Posted on EventBus when a 凤凰精灵 QR code has been scanned (CaptureActivity): binding true
 * closes the bind / unbind screens that led there.
 */
public class EbusBinding {

    private boolean binding;

    public EbusBinding(boolean binding) {
        this.binding = binding;
    }

    public boolean isBinding() {
        return binding;
    }
}
