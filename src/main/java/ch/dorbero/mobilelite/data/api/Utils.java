/*
 * Static helpers for the API layer: a signature cookie over request parameters signed through
 * SignUtil, a session cookie from a session and server ID, and a check for the not-logged-in API
 * error.
 */
package ch.dorbero.mobilelite.data.api;

import ch.dorbero.mobilelite.data.api.error.ApiError;
import ch.dorbero.mobilelite.data.api.error.ApiException;

import java.util.Map;

public class Utils {

    public static String createSignatureCookie(Map<String, String> request) {
        StringBuilder cookie = new StringBuilder();

        // An empty map yields "" without calling the signer.
        if (request.size() > 0) {
            StringBuilder parameters = new StringBuilder();
            // Pairs are joined in the map's iteration order and a null value is appended as
            // "null", so the signed text depends on both; e.g. {a=1, b=2} becomes "a=1&b=2&"
            // before the trailing '&' is removed.
            for (String key : request.keySet()) {
                Object value = request.get(key);
                parameters.append(key).append("=").append(value).append("&");
            }
            int lastAmpersandIndex = parameters.length() - 1;

            if (lastAmpersandIndex >= 0) {
                parameters.deleteCharAt(lastAmpersandIndex);
            }
            // signString returns "" on failure, which leaves a cookie of just "signature=".
            String signature = SignUtil.signString(parameters.toString());
            cookie.append("signature=").append(signature);
        }

        return cookie.toString();
    }

    /**
     * E.g. ("abc", "s1") gives "JSESSIONID=abc;ServerID=s1", (null, "s1") gives "ServerID=s1" and
     * two nulls give ""; the ';' appears only when both parts are present.
     */
    public static String createSessionCookie(String session, String serverId) {
        StringBuilder cookie = new StringBuilder();

        if (session != null) {
            cookie.append("JSESSIONID=").append(session);
        }

        if (serverId != null) {
            if (cookie.length() > 0) {
                cookie.append(";");
            }
            cookie.append("ServerID=").append(serverId);
        }

        return cookie.toString();
    }

    /**
     * A null error or any non-ApiException yields false, since instanceof is false for null.
     */
    public static boolean isNotLoggedError(Throwable error) {
        if (error instanceof ApiException) {
            ApiException apiError = (ApiException) error;
            return ApiError.NOT_LOGGED.equals(apiError.getApiError());
        }
        return false;
    }

}
