// Stand-in for Twitter Kit's User model: the fields the app reads.
package com.twitter.sdk.android.core.models;

public class User {

    public final String name;
    public final String profileImageUrl;
    public final String email;
    private final long mId;

    public User(long id, String name, String profileImageUrl, String email) {
        mId = id;
        this.name = name;
        this.profileImageUrl = profileImageUrl;
        this.email = email;
    }

    public long getId() {
        return mId;
    }
}
