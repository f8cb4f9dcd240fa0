/*
 * Application-wide event bus built on one PublishSubject: postEvent pushes an object to current
 * subscribers, and asObservable exposes the stream. Subscribers only see events posted after they
 * subscribe.
 */
package ch.dorbero.mobilelite.utils;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Central event bus using the publish and subscribe pattern.
 */
@Singleton
@AutoExpose (App.class)
public class RxBus {

    // Plain Object sentinels carry no data, so subscribers recognize them by reference comparison.
    public final static Object CHAT_LIST_CHANGED_EVENT = new Object();

    public final static Object USER_INTEREST_LIST_CHANGED_EVENT = new Object();

    public final static Object LOGOUT = new Object();

    private PublishSubject<Object> mSubject;

    @Inject
    public RxBus() {
        mSubject = PublishSubject.create();
    }

    public void postEvent(Object event) {
        mSubject.onNext(event);
    }

    public Observable<Object> asObservable() {
        return mSubject;
    }
}
