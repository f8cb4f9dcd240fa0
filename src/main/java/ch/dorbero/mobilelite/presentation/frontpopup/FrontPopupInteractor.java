/*
 * Sends GET requests for JSON through Volley and hands each answer back through the
 * ResponseCallBack given at construction. Each request method builds a URL from the base URL it is
 * passed, queues a JsonObjectRequest on the queue from MySingleton, and returns at once. The
 * answer arrives later in returnResponseFromServer or richHtmlTextResponseFromServer with the
 * caller's event number passed through unchanged, so one callback can tell which flow it belongs
 * to. Failures go to errorFromServer without the event number.
 */
package ch.dorbero.mobilelite.presentation.frontpopup;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class FrontPopupInteractor {

    String TAG = FrontPopupInteractor.class.getName();

    /**
     * Receives every answer and error; the listeners call it without a null check, so it has to be
     * set before any request completes.
     */
    ResponseCallBack responseCallBack;
    Context context;
    @Inject
    FrontPopupInteractor(Context context, ResponseCallBack responseCallBack) {
        this.responseCallBack = responseCallBack;
        this.context = context;
    }

    public void getResponseFromServer(final String language,final int event,String baseUrl) {
        // For base URL B and language eng this yields B/webservice/swi-eng-2.0/overview; the
        // language code is put into the path exactly as given.
        String url = baseUrl + "/webservice/swi-" + language + "-2.0/overview";
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.v(TAG,"url: "+url);
                        Log.v(TAG, "responseTitleSurTitleText: "+response);
                        responseCallBack.returnResponseFromServer(response,event);
                    }
                }, error -> responseCallBack.errorFromServer(error));
        // Add the request to the RequestQueue.
        MySingleton.getInstance(context).addToRequestQueue(jsonArrayRequest);
    }

    public void getRichHtmlText(String APPEND_URL,final int event,String baseUrl) {
        // APPEND_URL is joined to the base URL with no separator added, so any slash between them
        // has to come from one of the two strings.
        String url = baseUrl + APPEND_URL;
        Log.v(TAG,"url: "+url);
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.v(TAG,"url: "+url);
                        Log.v(TAG, "responseDataRichText: "+response);
                        responseCallBack.richHtmlTextResponseFromServer(response,event);
                    }
                }, error -> responseCallBack.errorFromServer(error));
        // Add the request to the RequestQueue.
        MySingleton.getInstance(context).addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Implemented by FrontPopupPresenter; both success methods receive the raw response object
     * plus the event number given to the request.
     */
    public interface ResponseCallBack {
        void returnResponseFromServer(JSONObject object, int eventFrom);
        void richHtmlTextResponseFromServer(JSONObject object, int eventFrom);
        void errorFromServer(VolleyError error);
    }

}
