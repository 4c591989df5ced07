/*
 * Wraps two RxJava 2 patterns. The first runs a blocking call once on the io scheduler and
 * delivers its result or error on the Android main thread. The second is a repeating main-thread
 * timer counted in seconds. Both return the Disposable, which the caller disposes to stop
 * delivery.
 */
package com.base.util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtil {
    /**
     * Emits exactly one value and never completes. An exception thrown by onNext, or a null
     * result, reaches the throwable consumer instead.
     */
    public static <T> Disposable rxSubscribe(final IOSubscriber<T> ioSubscriber, Consumer<T> consumer, Consumer<Throwable> throwable){
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                emitter.onNext(ioSubscriber.onNext());
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer,throwable);
    }

    /**
     * 定时任务 (delays in seconds)
     */
    public static Disposable rxTask(long initialDelay,long delay,Consumer<? super Long> consumer){
        // Ticks 0, 1, 2 and on, the first after initialDelay seconds and then one every delay
        // seconds. If the consumer falls behind, only the latest tick is kept.
        return Flowable.interval(initialDelay,delay , TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .onBackpressureLatest()
                .subscribe(consumer);
    }

    public interface IOSubscriber<T>{
        T onNext();
    }
}
