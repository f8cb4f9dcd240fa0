/*
 * Constant screen names for Firebase screen tracking. Each value is spelled exactly like its
 * constant and has no spaces, as the existing note requires.
 */
package ch.dorbero.mobilelite.utils.firebase;

//Firebase Screen name Java Reference

public class FirebaseScreenName {
   //Firebase Screen Name(Java Reference). Do not add space in screen name.

   public static final String Login = "Login";
   /**
    * Changing a value changes the name that is recorded for that screen from then on.
    */
   public static final String Registration = "Registration";
   public static final String SearchResults = "SearchResults";
   public static final String Settings = "Settings";
   public static final String ProfileOverview = "ProfileOverview";
   public static final String ProfileEdit = "ProfileEdit";
   public static final String TickerOverview = "TickerOverview";
   public static final String Menu = "Menu";

   /**
    * These two values keep a trailing underscore as part of the string, unlike the names around
    * them.
    */
   public static final String Overview_ = "Overview_";
   public static final String Detail_ = "Detail_";
   public static final String DetailShare = "DetailShare";
   /**
    * There is one permission screen per social login provider, and the names differ only in the
    * provider suffix.
    */
   public static final String SocialLoginPermissionFacebook = "SocialLoginPermissionFacebook";
   public static final String SocialLoginPermissionGoogle = "SocialLoginPermissionGoogle";
   public static final String SocialLoginPermissionTwitter = "SocialLoginPermissionTwitter";
   public static final String DataPrivacyStatement = "DataPrivacyStatement";
   public static final String AppMessage = "AppMessage";
   public static final String PasswordReset = "PasswordReset";
   public static final String MailSharing = "MailSharing";
   public static final String MessageSharing = "MessageSharing";
   /**
    * The two device sources and the picker itself are tracked as separate screens.
    */
   public static final String ProfileImageDeviceCamera = "ProfileImageDeviceCamera";
   public static final String ProfileImageDeviceGallery = "ProfileImageDeviceGallery";
   public static final String ProfileImagePicker = "ProfileImagePicker";
   /**
    * Player screens are split by media type: audio, video and gallery.
    */
   public static final String PlayerAudio = "PlayerAudio";
   public static final String PlayerVideo = "PlayerVideo";
   public static final String PlayerGallery = "PlayerGallery";

   /*
   Firebase WebFollowUsSocialMedia Screen name List.
    */
   public static final String WebFollowUsFacebook = "WebFollowUsFacebook";
   /**
    * Follow-us pages, one per social network, all sharing the WebFollowUs prefix.
    */
   public static final String WebFollowUsGoogle = "WebFollowUsGoogle";
   public static final String WebFollowUsTwitter = "WebFollowUsTwitter";
   public static final String WebFollowUsInstagram = "WebFollowUsInstagram";
   public static final String WebFollowUsYoutube = "WebFollowUsYoutube";


}
