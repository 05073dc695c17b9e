/*
 * Each addSubscription starts its work at once and keeps the resulting Subscription in one
 * CompositeSubscription, so a single clear cancels all pending work.
 */
package com.cyberia.common.baserx;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a page's RxJava subscriptions so that they can be cancelled together.
 */
public class RxManager {
    // Delivers results on the Android main thread.
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public <T> void addSubscription(Observable<T> observable, Subscriber<? super T> subscriber) {
        // subscribeOn moves the upstream work to the io pool, and observeOn switches the
        // subscriber's callbacks to MAIN_THREAD.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD)
                .subscribe(subscriber));
    }

    /**
     * Unsubscribes everything added so far; new subscriptions can still be added.
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
