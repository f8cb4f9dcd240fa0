package ch.dorbero.mobilelite.presentation.common;

import rx.Observable;

/**
 * An input form that reports whether its content is valid and saves it on request.
 */
public interface Form<T> {
    Observable<T> save();

    void setValidListener(ValidListener validListener);

    interface ValidListener {
        void onValidStateChanged(boolean valid);
    }
}
