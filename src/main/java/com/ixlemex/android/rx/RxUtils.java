package com.ixlemex.android.rx;

import java.util.Map;
import java.util.WeakHashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Rx helpers: the io-to-main-thread transformer, and subscriptions kept per owner key so that an
 * owner can drop all of its work at once.
 */
public class RxUtils {

    /**
     * Weak keys, so an owner that is never unsubscribed does not stay reachable from here.
     */
    private static final Map<Object, CompositeSubscription> sSubscriptions = new WeakHashMap<>();

    private RxUtils() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keeps the subscription under the key until {@link #unsubscribe(Object)} is called for it.
     */
    public static void manage(Object key, Subscription subscription) {
        synchronized (sSubscriptions) {
            CompositeSubscription subscriptions = sSubscriptions.get(key);
            if (subscriptions == null) {
                subscriptions = new CompositeSubscription();
                sSubscriptions.put(key, subscriptions);
            }
            subscriptions.add(subscription);
        }
    }

    /**
     * Unsubscribes everything kept under the key and forgets the key, so a later manage starts
     * afresh.
     */
    public static void unsubscribe(Object key) {
        CompositeSubscription subscriptions;
        synchronized (sSubscriptions) {
            subscriptions = sSubscriptions.remove(key);
        }
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
