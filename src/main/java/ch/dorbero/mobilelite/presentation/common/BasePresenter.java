package ch.dorbero.mobilelite.presentation.common;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the subscriptions made for it. detachView drops the view and ends
 * the managed subscriptions; the presenter can be attached again afterwards.
 */
public abstract class BasePresenter<V> {

    private V mView;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void attachView(V view) {
        mView = view;
    }

    /**
     * clear(), not unsubscribe(): a cleared CompositeSubscription still accepts new subscriptions
     * after the next attachView.
     */
    public void detachView() {
        mSubscriptions.clear();
        mView = null;
    }

    /**
     * Null while no view is attached.
     */
    protected V getView() {
        return mView;
    }

    /**
     * Ended by the next detachView.
     */
    protected void manageSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    protected void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
