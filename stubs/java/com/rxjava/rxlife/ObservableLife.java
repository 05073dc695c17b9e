// Stand-in for RxLife's com.rxjava.rxlife.ObservableLife: a subscription that ends with its owner.
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** The owner's lifecycle is observed on the main thread, also when this is called elsewhere. */
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return Disposable.disposed();
        }
        AtomicReference<Disposable> subscription = new AtomicReference<>();
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                subscription.get().dispose();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lifecycle.addObserver(observer);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.addObserver(observer));
        }
        subscription.set(upstream
                .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(observer)))
                .subscribe(onNext, onError));
        return subscription.get();
    }
}
