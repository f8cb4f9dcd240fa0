// Stand-in for the Facebook SDK's FacebookException (no registry serves the sign-in SDKs as
// stand-ins; see stubs/README). Only the members the app calls.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
