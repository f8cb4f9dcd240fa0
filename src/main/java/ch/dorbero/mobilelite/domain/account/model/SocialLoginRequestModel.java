/*
 * Carries the social account id for a social login request; setSocialId stores its socialUserId
 * argument as mSocialId.
 */
package ch.dorbero.mobilelite.domain.account.model;

public class SocialLoginRequestModel {

    private String mSocialId;

    public String getSocialId() {
        return mSocialId;
    }

    public void setSocialId(String socialUserId) {
        mSocialId = socialUserId;
    }
}
