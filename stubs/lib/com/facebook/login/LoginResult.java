// Stand-in for the Facebook SDK's LoginResult: the app reads nothing from it (it asks
// AccessToken.getCurrentAccessToken() instead).
package com.facebook.login;

public class LoginResult {
}
