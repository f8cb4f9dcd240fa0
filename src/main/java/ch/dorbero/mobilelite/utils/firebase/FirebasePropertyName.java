package ch.dorbero.mobilelite.utils.firebase;

//UserProperty Name Java Reference. Do not add space in property name.
public class FirebasePropertyName {

    /*
    User Property isLoggedIn = user logged-in status
     */
    public static final String isLoggedIn = "isLoggedIn";
    /**
     * User property values are strings, so the status is sent as the text "True" or "False" with
     * this exact case.
     */
    public static final String isLogTrue = "True";
    public static final String isLogFalse = "False";

    /*
    User Property app_language = app language
     */
    public static final String appLanguage = "app_language";

}
