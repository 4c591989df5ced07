/*
 * Event posted on EventBus about the update download. Progress is a percentage, -1 when the total
 * is unknown, Integer.MAX_VALUE when complete, or Integer.MIN_VALUE with a throwable on failure.
 */
package com.solvefen;

import android.support.annotation.Nullable;

public class MCAUpdateEvent {
    int progress;
    String path;
    String xMd5;
    Throwable throwable;

    /**
     * Leaves path, hash and throwable null.
     */
    public MCAUpdateEvent(int progress){
        this.progress = progress;
    }

    public MCAUpdateEvent(int progress, String path, String xMd5){
        this.progress = progress;
        this.path = path;
        this.xMd5 = xMd5;
    }

    public MCAUpdateEvent(Throwable throwable){
        this.throwable = throwable;
        progress = Integer.MIN_VALUE;
    }

    public int getProgress(){
        return this.progress;
    }

    public String getPath(){
        return path;
    }

    public String getxMd5() {
        return xMd5;
    }

    @Nullable
    public Throwable getThrowable() {
        return throwable;
    }
}
