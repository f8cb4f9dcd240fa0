package ch.dorbero.mobilelite.utils;

import java.util.Arrays;
import java.util.Collection;

public class SocialUtils {

    private SocialUtils() {
    }

    /**
     * The Facebook read permissions asked for at login: the public profile and the e-mail address.
     */
    public static Collection<String> getFbPermission() {
        return Arrays.asList("public_profile", "email");
    }
}
