/*
 * Relays reload requests from reload() to ObserveReloadEventInteractor through a Subject. The
 * Subject is a PublishSubject, so observers receive only signals sent after they subscribe.
 * Earlier calls to reload() are lost.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

@Singleton
@AutoExpose(App.class)
public class ReloadProvider {

    /**
     * The SerializedSubject wrapper allows reload() to be called from several threads without
     * concurrent onNext calls reaching subscribers.
     */
    private SerializedSubject<Void, Void> mSubject = new SerializedSubject<>(PublishSubject.create());

    @Inject
    ReloadProvider() {
    }

    public void reload() {
        mSubject.onNext(null);
    }

    Observable<Void> observeReload() {
        return mSubject;
    }
}
