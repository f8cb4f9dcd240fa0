/*
 * Decides whether the signed-in user counts as a developer. When both the server ID and the
 * session are present, it loads the profile and tests its email against a fixed set of domain
 * suffixes; otherwise it emits false. The session values are read when the stream is subscribed,
 * not when it is built.
 */
package ch.dorbero.mobilelite.domain.settings;

import android.text.TextUtils;

import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class CheckIfDeveloperLoggedInteractor extends BaseInteractor<Void, Boolean> {

    /**
     * Suffixes are tested with endsWith, and a match on any one entry is enough, so HashSet
     * iteration order does not change the result.
     */
    private static final Set<String> ACCEPTED_EMAILS = new HashSet<>();

    static {
        ACCEPTED_EMAILS.add("@newsportal.example");
        ACCEPTED_EMAILS.add("@appagency.example");
    }

    private SessionProvider mSessionProvider;
    private GetProfileInteractor mGetProfileInteractor;

    @Inject
    CheckIfDeveloperLoggedInteractor(SessionProvider sessionProvider, GetProfileInteractor getProfileInteractor) {
        mSessionProvider = sessionProvider;
        mGetProfileInteractor = getProfileInteractor;
    }

    @Override
    protected Observable<Boolean> createObservable(Void data) {
        // defer postpones reading the session until subscription, so a stream built before login
        // still sees the login state current at subscribe time.
        return Observable.defer(() -> {
            String serverID = mSessionProvider.getServerId();
            String session = mSessionProvider.getSession();
            if (TextUtils.isEmpty(serverID) || TextUtils.isEmpty(session)) {
                return Observable.just(false);
            }

            return mGetProfileInteractor.asObservable(null).map(profileModel -> {
                if (profileModel == null) {
                    return false;
                }

                String email = profileModel.getMail();
                if (TextUtils.isEmpty(email)) {
                    return false;
                }

                for (String domain : ACCEPTED_EMAILS) {
                    if (email.endsWith(domain)) {
                        return true;
                    }
                }

                return false;
            });
        });
    }
}
