/*
 * Turns the device's configured locale into a LanguageModel through Mapper, for use when no
 * language has been stored.
 */
package ch.dorbero.mobilelite.data.settings;

import android.content.Context;

import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DeviceLanguageProvider {
    private Context mContext;

    @Inject
    public DeviceLanguageProvider(Context context) {
        mContext = context;
    }


    /**
     * Get current system language
     *
     * @return {@link LanguageModel}
     */
    public Observable<LanguageModel> getLanguage() {
        // The locale is read and mapped when getLanguage is called, not at subscription time.
        // Every subscriber to one returned Observable gets that same model.
        return Observable
                .just(Mapper.map(mContext
                        .getResources()
                        .getConfiguration()
                        .locale));
    }
}
