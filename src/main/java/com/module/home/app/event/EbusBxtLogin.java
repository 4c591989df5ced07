/*
 * Wraps one BxtResp fixed at construction and has no setter, so it is only read afterwards.
 */
package com.module.home.app.event;

import com.module.home.app.bean.BxtResp;

public class EbusBxtLogin {
    private BxtResp bxtResp;

    public EbusBxtLogin(BxtResp bxtResp) {
        this.bxtResp = bxtResp;
    }

    public BxtResp getBxtResp() {
        return bxtResp;
    }
}
