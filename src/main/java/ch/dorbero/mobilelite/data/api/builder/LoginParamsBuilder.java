/*
 * Stores a social id string under the public key "data" for a login request.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class LoginParamsBuilder extends ParamsBuilder {
    public static final String SOCIAL_ID = "data";

    public LoginParamsBuilder addSocialId(String socialId) {
        addPostParam(SOCIAL_ID, socialId);
        return this;
    }
}
