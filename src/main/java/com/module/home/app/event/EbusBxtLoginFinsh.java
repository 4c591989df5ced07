/*
 * Carries one boolean flag fixed at construction and read back through isIsfinish.
 */
package com.module.home.app.event;

public class EbusBxtLoginFinsh {
    private boolean isfinish;

    public EbusBxtLoginFinsh(boolean isfinish) {
        this.isfinish = isfinish;
    }

    public boolean isIsfinish() {
        return isfinish;
    }
}
