/*
 * Holds an avatar URI string and a display name. Both start as null, and the setters accept any
 * value without checks.
 */
package ch.dorbero.mobilelite.presentation.articles.details.model;

/**
 * The logged-in user shown beside the comment field.
 */
public class ProfileUiModel {

    private String mAvatarUri;
    private String mName;

    public String getAvatarUri() {
        return mAvatarUri;
    }

    public void setAvatarUri(String avatarUri) {
        this.mAvatarUri = avatarUri;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }
}
