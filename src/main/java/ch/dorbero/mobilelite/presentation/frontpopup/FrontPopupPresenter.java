/*
 * Drives the front popup screen: it asks its own FrontPopupInteractor for server JSON, walks the
 * answer to fill a single FrontPopupModel, records message ids in the session store, and reports
 * to the attached view through SuccessResponse with a result code of 0, 1 or 2. The caller's event
 * number travels with each request; 0 selects the app-message path and 1 the privacy-statement
 * path. An overview request ends in result 1 with the first Article id, or 0; a rich-text request
 * ends in 2 or 0. Network errors go to FailureResponse instead.
 */
package ch.dorbero.mobilelite.presentation.frontpopup;

import android.content.Context;
import android.util.Log;

import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@ActivityScope
public class FrontPopupPresenter extends BasePresenter<FrontPopupView> implements FrontPopupInteractor.ResponseCallBack {
    private URLConfig mURLConfig;
    FrontPopupInteractor frontPopupInteractor;
    FrontPopupModel frontPopupModel;
    SessionProvider sessionProvider;
    /**
     * Scratch list that parseMessageContent clears and fills to record whether an Article entry
     * was seen; after each parse it holds at most one entry.
     */
    ArrayList<String> arrayListType = new ArrayList<>();
    Context context;
    @Inject
    public FrontPopupPresenter(Context context, URLConfig mURLConfig, SessionProvider sessionProvider) {
        this.context = context;
        this.mURLConfig = mURLConfig;
        // The interactor is built here with this presenter as its callback rather than injected,
        // so every answer it receives comes back to this instance.
        this.frontPopupInteractor = new FrontPopupInteractor(context, this);
        this.sessionProvider = sessionProvider;
        this.frontPopupModel = new FrontPopupModel();
    }

    @Override
    public void attachView(FrontPopupView view) {
        super.attachView(view);
    }

    public void preApiGetTitleSurTitleCallBack(String language, int eventFrom) {
        this.frontPopupInteractor.getResponseFromServer(language,eventFrom, mURLConfig.getBaseUrl());
    }

    public void preApiGetRichHtmlText(String APPEND_URL, int eventFrom) {
        this.frontPopupInteractor.getRichHtmlText(APPEND_URL,eventFrom, mURLConfig.getBaseUrl());
    }

    /**
     * Keeps the stored message id for the current language in step with the server. No stored id:
     * store this one. A different stored id: pass reset to resetLanguageSession for that language,
     * then store the new id. The same id: change nothing. For example, stored 41 and new 42 leads
     * to a reset and then a store of 42.
     */
    public void putAppMessageIdSession(String appMessageId) {
        if (sessionProvider.getAllIDSession(sessionProvider.getLanguageUriSession())== null) {
            putID(sessionProvider.getLanguageUriSession(),appMessageId);
        }
      else if (!sessionProvider.getAllIDSession(sessionProvider.getLanguageUriSession()).equals(appMessageId)){
          sessionProvider.resetLanguageSession(sessionProvider.getLanguageUriSession(),"reset");
            putID(sessionProvider.getLanguageUriSession(),appMessageId);
        }
    }

    /**
     * Scans header items in order for the one titled appMessage (event 0) or privacyStatement
     * (event 1), stopping at the first match. A match with a non-empty content array goes on to
     * parseMessageContent; an empty content array or a JSON error reports result 0. With no match
     * the loop ends without a report, and returnResponseFromServer sends 0 after seeing the title
     * left in the model.
     */
    public void parseMessageData(JSONArray objectData, int eventFrom) {
        try {
            for (int i = 0; i < objectData.length(); i++) {
                JSONObject object = objectData.getJSONObject(i);
               if (eventFrom==0){
                    frontPopupModel.setAppMesage(object.getString("title"));
                    if (frontPopupModel.getAppMesage().equals("appMessage")) {
                        JSONArray array = object.getJSONArray("content");
                        if (array.length() > 0) {
                            parseMessageContent(array,eventFrom);
                        } else {
                            listenerSuccessResponse(0, "0");
                        }
                        break;
                    }
                }else if (eventFrom==1){
                    frontPopupModel.setAppDataPrivacy(object.getString("title"));
                    if (frontPopupModel.getAppDataPrivacy().equals("privacyStatement")) {
                        JSONArray array = object.getJSONArray("content");
                        if (array.length() > 0) {
                            parseMessageContent(array,eventFrom);
                        } else {
                            listenerSuccessResponse(0, "0");
                        }
                        break;
                    }
                }
            }
        }catch (Exception e){
            listenerSuccessResponse(0, "0");
        }
    }

    /**
     * Takes the first entry whose type is Article, copies its title, surTitle, url and id into the
     * model and stops; entries of other types are passed over. Finding one reports result 1 with
     * its id; finding none, or any JSON error such as a missing surTitle, reports 0, and an error
     * is also logged.
     */
    public void parseMessageContent(JSONArray objectData,int eventFrom) {
        try {
            arrayListType.clear();
            for (int i = 0; i < objectData.length(); i++) {
                JSONObject contentObject = objectData.getJSONObject(i);
                if (contentObject.getString("type").equals("Article")) {
                    frontPopupModel.setTitle(contentObject.getString("title"));
                    frontPopupModel.setSurTitle(contentObject.getString("surTitle"));
                    frontPopupModel.setUrl(contentObject.getString("url"));
                    frontPopupModel.setId(contentObject.getString("id"));
                    // Within this method the id reaches the session store only on the app-message
                    // path; privacy-statement ids are copied into the model but not stored.
                    if (eventFrom == 0)
                    putAppMessageIdSession(frontPopupModel.getId());
                    arrayListType.add(contentObject.getString("type"));
                    break;
                }
            }
            if (arrayListType.contains("Article")) {
                listenerSuccessResponse(1, frontPopupModel.getId());
            }
            else{
                listenerSuccessResponse(0, "0");
            }
        } catch (Exception e) {
            listenerSuccessResponse(0, "0");
            Log.e("frontPopupPresenter: ", e + "");
        }
    }

    /**
     * Maps a three-letter language code to the numeric id 1 to 10 used by the session store and
     * lets languageRouting pick the result; an unknown code matches no case, so no result is sent
     * to the view.
     */
    public void checkSeenLanguage(String language) {
        switch (language) {
            case "ger":
                languageRouting(1);
                break;
            case "eng":
                languageRouting(2);
                break;
            case "fre":
                languageRouting(3);
                break;
            case "ita":
                languageRouting(4);
                break;
            case "spa":
                languageRouting(5);
                break;
            case "por":
                languageRouting(6);
                break;
            case "jpn":
                languageRouting(7);
                break;
            case "ara":
                languageRouting(8);
                break;
            case "chi":
                languageRouting(9);
                break;
            case "rus":
                languageRouting(10);
                break;
        }
    }

    public void updateID(String appMessageId, int languageID) {
        sessionProvider.putAllIDSession(appMessageId, languageID);
    }

    /**
     * Uses the same code-to-number table as checkSeenLanguage, so the two switches must change
     * together; an unknown code stores nothing.
     */
    public void putID(String language,String appMessageId) {
        switch (language) {
            case "ger":
                updateID(appMessageId, 1);
                break;
            case "eng":
                updateID(appMessageId, 2);
                break;
            case "fre":
                updateID(appMessageId, 3);
                break;
            case "ita":
                updateID(appMessageId, 4);
                break;
            case "spa":
                updateID(appMessageId, 5);
                break;
            case "por":
                updateID(appMessageId, 6);
                break;
            case "jpn":
                updateID(appMessageId, 7);
                break;
            case "ara":
                updateID(appMessageId, 8);
                break;
            case "chi":
                updateID(appMessageId, 9);
                break;
            case "rus":
                updateID(appMessageId, 10);
                break;
            default:
                break;
        }
    }

    /**
     * Result 2 when the entry for this language id is missing or holds reset, the value
     * putAppMessageIdSession passes to resetLanguageSession; any other stored value gives 0. For
     * ita (id 4) with nothing stored, the view gets 2.
     */
    public void languageRouting(int languageID) {
        if (sessionProvider.getAllLangugaeSession(languageID) == null) {
            listenerSuccessResponse(2, "0");
        }
        else if (sessionProvider.getAllLangugaeSession(languageID).equals("reset")){
            listenerSuccessResponse(2, "0");
        }
        else {
            listenerSuccessResponse(0, "0");
        }
    }

    // An answer that arrives after the screen has gone (detachView) is dropped.
    public void listenerSuccessResponse(int result, String response) {
        if (getView() != null)
            getView().SuccessResponse(frontPopupModel,result, response);
    }


    @Override
    public void errorFromServer(VolleyError error) {
        // Both request kinds share this path, so the view receives only the error text and cannot
        // tell which event failed.
        if (getView() != null)
            getView().FailureResponse(error.toString());
    }

    @Override
    public void returnResponseFromServer(JSONObject response, int eventFrom) {
        try {
            JSONObject responseObject = new JSONObject(response.getString("page"));
            JSONObject jsonObject = new JSONObject(responseObject.getString("header"));
            JSONArray array = jsonObject.getJSONArray("item");
            if (array.length() > 0) {
                if(eventFrom==0){
                    parseMessageData(array,eventFrom);
                // Covers the no-match case from parseMessageData, where the model field still
                // holds some other title.
                if (!frontPopupModel.getAppMesage().equals("appMessage")) {
                    listenerSuccessResponse(0, "0");
                }
                }
                else if (eventFrom==1) {
                    parseMessageData(array,eventFrom);
                    if (!frontPopupModel.getAppDataPrivacy().equals("privacyStatement")) {
                        listenerSuccessResponse(0, "0");
                    }
                }

            }
            else{
                listenerSuccessResponse(0, "0");

            }
        } catch (Exception e) {
            listenerSuccessResponse(0, "0");
        }
    }

    @Override
    public void richHtmlTextResponseFromServer(JSONObject object, int eventFrom) {
        try {
           if (eventFrom==0) {
               frontPopupModel.setRichhtmlTextData(object.getString("htmldetail"));
               checkSeenLanguage(sessionProvider.getLanguageUriSession());
           }
           else if (eventFrom==1){
               frontPopupModel.setRichhtmlTextData(object.getString("htmldetail"));
               listenerSuccessResponse(2, "0");
           }
        } catch (Exception e) {
            listenerSuccessResponse(0, "0");
        }
    }

}
