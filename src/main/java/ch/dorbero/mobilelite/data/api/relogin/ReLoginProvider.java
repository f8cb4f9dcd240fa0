/*
 * Keeps the credentials needed to log in again, either a password sign-in model or a social-login
 * model, in memory and in a Paper Book so they outlive the process. The constructor reloads both
 * from the book. The put methods and clear() update memory and storage together, pushing true when
 * credentials are stored where none were and false when clear() removes existing ones;
 * getUpdater() exposes these changes.
 */
package ch.dorbero.mobilelite.data.api.relogin;

import android.support.annotation.Nullable;

import ch.dorbero.mobilelite.domain.account.model.SignInRequestModel;
import ch.dorbero.mobilelite.domain.account.model.SocialLoginRequestModel;

import io.paperdb.Book;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

@Singleton
public class ReLoginProvider {

    /**
     * These keys name the stored entries, so changing them leaves previously written credentials
     * unread.
     */
    private static final String SIGN_IN = ReLoginProvider.class.getCanonicalName() + "sing_in";
    private static final String SOCIAL_LOGIN = ReLoginProvider.class.getCanonicalName() + "social_login";
    private SignInRequestModel mSignInModel;
    private SocialLoginRequestModel mSocialLoginModel;
    private final Book mBook;
    /**
     * Serialized so that onNext calls from different threads are delivered one at a time; as a
     * PublishSubject, it only reaches current subscribers.
     */
    private SerializedSubject<Boolean, Boolean> mSubject = new SerializedSubject<>(PublishSubject.create());

    @Inject
    public ReLoginProvider(final Book book) {
        mBook = book;
        mSignInModel = mBook.read(SIGN_IN);
        mSocialLoginModel = mBook.read(SOCIAL_LOGIN);
    }

    public Observable<Boolean> getUpdater() {
        // The current state is captured when getUpdater() is called, not on subscribe, and is
        // emitted ahead of later changes from the subject.
        return Observable.merge(Observable.just(possibleAuth()), mSubject);
    }

    public boolean possibleAuth() {
        return mSignInModel != null || mSocialLoginModel != null;
    }

    @Nullable
    public SignInRequestModel getSignInModel() {
        return mSignInModel;
    }

    @Nullable
    public SocialLoginRequestModel getSocialLoginModel() {
        return mSocialLoginModel;
    }

    public synchronized void putSignInRequestModel(final SignInRequestModel signInModel) {
        boolean lastCallResult = possibleAuth();
        mSignInModel = signInModel;
        mBook.write(SIGN_IN, signInModel);
        if (!lastCallResult) {
            mSubject.onNext(true);
        }
    }

    public synchronized void putSocialLoginRequestModel(final SocialLoginRequestModel socialModel) {
        boolean lastCallResult = possibleAuth();
        mSocialLoginModel = socialModel;
        mBook.write(SOCIAL_LOGIN, socialModel);
        if (!lastCallResult) {
            mSubject.onNext(true);
        }
    }

    public synchronized void clear() {
        boolean lastCallResult = possibleAuth();
        mSignInModel = null;
        mSocialLoginModel = null;
        mBook.delete(SIGN_IN);
        mBook.delete(SOCIAL_LOGIN);
        if (lastCallResult) {
            mSubject.onNext(false);
        }
    }

}
