/*
 * Persists login and per-language data in Paper's default book: session and server IDs, a sign-in
 * request model, a language URI, per-language popup content and IDs, and two boolean flags. Each
 * getter reads one key and each putter writes one key, so values persist on disk and are shared by
 * everyone holding this singleton. Languages are addressed two ways: the int methods take codes
 * 1–10 (1 ger, 2 eng, 3 fre, 4 ita, 5 spa, 6 por, 7 jpn, 8 ara, 9 chi, 10 rus), while
 * getAllIDSession and resetLanguageSession take the matching three-letter code. clear and
 * clearAllPopUpSession delete disjoint key sets.
 */
package ch.dorbero.mobilelite.data.api;

import android.content.Context;
import android.support.annotation.Nullable;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.domain.account.model.SignInRequestModel;
import ch.dorbero.mobilelite.utils.StringUtils;

import io.paperdb.Book;
import io.paperdb.Paper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@AutoExpose(App.class)
public class SessionProvider {

    /**
     * Keys are this class's canonical name plus a suffix with no separator, e.g.
     * "ch.dorbero.mobilelite.data.api.SessionProvidersession"; renaming or moving the class
     * changes the keys and leaves previously stored values unreachable.
     */
    private static final String SESSION_KEY = SessionProvider.class.getCanonicalName() + "session";
    private static final String SERVER_ID_KEY = SessionProvider.class.getCanonicalName() + "server";

    private static final String LANGUAGE_URI_SESSION = "language_uri_session";

    /**
     * Fixed literal key; unlike the two keys above it is not derived from this class's name, so
     * renaming this class does not change it.
     */
    private static final String SIGN_IN_MODEL = "ch.dorbero.mobilelite.data.api.relogin.ReLoginProvidersing_in";


    /**
     * Per-language popup content keys, each paired with an _ID key for the same language; being
     * private, they are touched only by the language methods below and are removed together in
     * clearAllPopUpSession.
     */
    private static final String LANG_GER = "lang_ger";
    private static final String LANG_GER_ID = "lang_ger_id";
    private static final String LANG_ENG = "lang_eng";
    private static final String LANG_ENG_ID = "lang_eng_id";
    private static final String LANG_FRE = "lang_fre";
    private static final String LANG_FRE_ID = "lang_fre_id";
    private static final String LANG_ITA = "lang_ita";
    private static final String LANG_ITA_ID = "lang_ita_id";
    private static final String LANG_SPA = "lang_spa";
    private static final String LANG_SPA_ID = "lang_spa_id";
    private static final String LANG_POR = "lan_por";
    private static final String LANG_POR_ID = "lan_por_id";
    private static final String LANG_JPN = "lang_jpn";
    private static final String LANG_JPN_ID = "lang_jpn_id";
    private static final String LANG_ARA = "lang_ara";
    private static final String LANG_ARA_ID = "lang_ara_id";
    private static final String LANG_CHI = "lang_chi";
    private static final String LANG_CHI_ID = "lang_chi_id";
    private static final String LANG_RUS = "lang_rus";
    private static final String LANG_RUS_ID = "lang_rus_id";

    private static final String POPUP_CONTENT_APPMESSAGE_ID = "app_message_id";
    private static final String PRIVACY_CLOSE_STATUS = "privacy_close_status";
    private static final String EXTERNALLINK_STATUS = "external_link_status";


    /**
     * Paper's default book, holding every key this class uses.
     */
    private final Book mBook;

    @Inject
    public SessionProvider(Context context) {
        // Paper has to be initialised with a Context before book() is called, so this order must
        // be kept.
        Paper.init(context);
        mBook = Paper.book();
    }

    /**
     * Null when no session has been written yet or after clear() deleted it.
     */
    @Nullable
    public String getSession() {
        return mBook.read(SESSION_KEY);
    }

    public void putSession(String session) {
        mBook.write(SESSION_KEY, session);
    }

    @Nullable
    public String getServerId() {
        return mBook.read(SERVER_ID_KEY);
    }

    public void putServerId(String serverId) {
        mBook.write(SERVER_ID_KEY, serverId);
    }


    public void putLanguageUriSession(String uriSession){
        mBook.write(LANGUAGE_URI_SESSION, uriSession);
    }

    /**
     * Requires putSignInRequestModel to have stored a model first, since the model read back is
     * dereferenced directly; the password is passed through StringUtils.emptyWhenNull before being
     * returned.
     */
    public String getPassword(){
        final SignInRequestModel signInRequestModel = mBook.read(SIGN_IN_MODEL);
        final String password = signInRequestModel.getPassword();
        return StringUtils.emptyWhenNull(password);
    }

    public void putSignInRequestModel(SignInRequestModel signInRequestModel){
        mBook.write(SIGN_IN_MODEL, signInRequestModel);
    }

    public String getLanguageUriSession(){
        return mBook.read(LANGUAGE_URI_SESSION);
    }

    public void putPrivacyCloseStatus(boolean privacyClose){
        mBook.write(PRIVACY_CLOSE_STATUS, privacyClose);
    }

    /**
     * Falls back to false when the flag was never written or was deleted by clearAllPopUpSession;
     * getExternalLinkStatus behaves the same way.
     */
    public boolean getPrivacyCloseStatus(){
        return mBook.read(PRIVACY_CLOSE_STATUS, false);
    }

    public void putExternalLinkStatus(boolean externalLinkStatus){
        mBook.write(EXTERNALLINK_STATUS, externalLinkStatus);
    }

    public boolean getExternalLinkStatus(){
        return mBook.read(EXTERNALLINK_STATUS, false);
    }


    /**
     * Stores popup content under the key for a numeric code, e.g. code 3 writes LANG_FRE. Codes
     * outside 1–10 match no branch and nothing is written.
     */
    public void putAllLanguageSession(String LanguageSession, int langShortName){


        if(langShortName == 1){
            mBook.write(LANG_GER, LanguageSession);
        }else if(langShortName == 2){
            mBook.write(LANG_ENG, LanguageSession);
        }else if(langShortName == 3){
            mBook.write(LANG_FRE, LanguageSession);
        }else if(langShortName == 4){
            mBook.write(LANG_ITA, LanguageSession);
        }else if(langShortName == 5){
            mBook.write(LANG_SPA, LanguageSession);
        }else if(langShortName == 6){
            mBook.write(LANG_POR, LanguageSession);
        }else if(langShortName == 7){
            mBook.write(LANG_JPN, LanguageSession);
        }else if(langShortName == 8){
            mBook.write(LANG_ARA, LanguageSession);
        }else if(langShortName == 9){
            mBook.write(LANG_CHI, LanguageSession);
        }else if(langShortName == 10){
            mBook.write(LANG_RUS, LanguageSession);
        }
    }


    /**
     * Uses the same 1–10 mapping as putAllLanguageSession. The initial "" is returned only for
     * codes outside that range; for a matched code the result is whatever the book holds for that
     * key, which is null if nothing was stored.
     */
    public String getAllLangugaeSession(int langShortName){

        String getLangSession = "";

        if(langShortName == 1){
            getLangSession = mBook.read(LANG_GER);
        }else if(langShortName == 2){
            getLangSession = mBook.read(LANG_ENG);
        }else if(langShortName == 3){
            getLangSession = mBook.read(LANG_FRE);
        }else if(langShortName == 4){
            getLangSession = mBook.read(LANG_ITA);
        }else if(langShortName == 5){
            getLangSession = mBook.read(LANG_SPA);
        }else if(langShortName == 6){
            getLangSession = mBook.read(LANG_POR);
        }else if(langShortName == 7){
            getLangSession = mBook.read(LANG_JPN);
        }else if(langShortName == 8){
            getLangSession = mBook.read(LANG_ARA);
        }else if(langShortName == 9){
            getLangSession = mBook.read(LANG_CHI);
        }else if(langShortName == 10){
            getLangSession = mBook.read(LANG_RUS);
        }

        return getLangSession;
    }

    /**
     * Same numeric mapping, but writes into the _ID keys; an ID written with code 3 is read back
     * by getAllIDSession("fre").
     */
    public void putAllIDSession(String IDValue, int langShortName){

        if(langShortName == 1){
            mBook.write(LANG_GER_ID, IDValue);
        }else if(langShortName == 2){
            mBook.write(LANG_ENG_ID, IDValue);
        }else if(langShortName == 3){
            mBook.write(LANG_FRE_ID, IDValue);
        }else if(langShortName == 4){
            mBook.write(LANG_ITA_ID, IDValue);
        }else if(langShortName == 5){
            mBook.write(LANG_SPA_ID, IDValue);
        }else if(langShortName == 6){
            mBook.write(LANG_POR_ID, IDValue);
        }else if(langShortName == 7){
            mBook.write(LANG_JPN_ID, IDValue);
        }else if(langShortName == 8){
            mBook.write(LANG_ARA_ID, IDValue);
        }else if(langShortName == 9){
            mBook.write(LANG_CHI_ID, IDValue);
        }else if(langShortName == 10){
            mBook.write(LANG_RUS_ID, IDValue);
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Eng" or an unknown code returns ""; a null
     * selectLanguage throws NullPointerException because a switch on a String dereferences it.
     */
    public String getAllIDSession(String selectLanguage){

        String getAppMessageIDValue = "";

        switch (selectLanguage){
            case "ger":
                getAppMessageIDValue = mBook.read(LANG_GER_ID);
                break;
            case "eng":
                getAppMessageIDValue = mBook.read(LANG_ENG_ID);
                break;
            case "fre":
                getAppMessageIDValue = mBook.read(LANG_FRE_ID);
                break;
            case "ita":
                getAppMessageIDValue = mBook.read(LANG_ITA_ID);
                break;
            case "spa":
                getAppMessageIDValue = mBook.read(LANG_SPA_ID);
                break;
            case "por":
                getAppMessageIDValue = mBook.read(LANG_POR_ID);
                break;
            case "jpn":
                getAppMessageIDValue = mBook.read(LANG_JPN_ID);
                break;
            case "ara":
                getAppMessageIDValue = mBook.read(LANG_ARA_ID);
                break;
            case "chi":
                getAppMessageIDValue = mBook.read(LANG_CHI_ID);
                break;
            case "rus":
                getAppMessageIDValue = mBook.read(LANG_RUS_ID);
                break;
        }
        return getAppMessageIDValue;
    }


    /**
     * Removes only the session and server IDs; the sign-in model, language URI, all language
     * entries and both flags remain stored.
     */
    public void clear() {
        mBook.delete(SESSION_KEY);
        mBook.delete(SERVER_ID_KEY);
    }

    /**
     * Overwrites the same content keys that putAllLanguageSession fills by number, e.g. "fre" here
     * and code 3 there both target LANG_FRE. Unknown codes write nothing, and a null
     * selectLanguage throws as in getAllIDSession.
     */
    public void resetLanguageSession(String selectLanguage, String resetLangSession){



        switch (selectLanguage){
            case "ger":
                mBook.write(LANG_GER, resetLangSession);
                break;
            case "eng":
                mBook.write(LANG_ENG, resetLangSession);
                break;
            case "fre":
                mBook.write(LANG_FRE, resetLangSession);
                break;
            case "ita":
                mBook.write(LANG_ITA, resetLangSession);
                break;
            case "spa":
                mBook.write(LANG_SPA, resetLangSession);
                break;
            case "por":
                mBook.write(LANG_POR, resetLangSession);
                break;
            case "jpn":
                mBook.write(LANG_JPN, resetLangSession);
                break;
            case "ara":
                mBook.write(LANG_ARA, resetLangSession);
                break;
            case "chi":
                mBook.write(LANG_CHI, resetLangSession);
                break;
            case "rus":
                mBook.write(LANG_RUS, resetLangSession);
                break;
        }
    }

    /**
     * Deletes all twenty language content and ID keys plus both flags, so the flag getters return
     * false afterwards; session, server ID, sign-in model and language URI are left in place.
     */
    public void clearAllPopUpSession(){

        mBook.delete(LANG_GER);
        mBook.delete(LANG_ENG);
        mBook.delete(LANG_FRE);
        mBook.delete(LANG_ITA);
        mBook.delete(LANG_SPA);
        mBook.delete(LANG_POR);
        mBook.delete(LANG_JPN);
        mBook.delete(LANG_ARA);
        mBook.delete(LANG_CHI);
        mBook.delete(LANG_RUS);


        mBook.delete(LANG_GER_ID);
        mBook.delete(LANG_ENG_ID);
        mBook.delete(LANG_FRE_ID);
        mBook.delete(LANG_ITA_ID);
        mBook.delete(LANG_SPA_ID);
        mBook.delete(LANG_POR_ID);
        mBook.delete(LANG_JPN_ID);
        mBook.delete(LANG_ARA_ID);
        mBook.delete(LANG_CHI_ID);
        mBook.delete(LANG_RUS_ID);


        mBook.delete(PRIVACY_CLOSE_STATUS);
        mBook.delete(EXTERNALLINK_STATUS);



    }


}
