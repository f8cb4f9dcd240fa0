/*
 * Collects profile edit fields as post parameters: user name, given name, surname, mail, current
 * password, the new password twice, and a reply-mail flag. Each setter stores one value under a
 * fixed server key and returns this, so calls chain and end with the inherited build(). Calling a
 * setter twice keeps only the last value, because the base map replaces entries by key.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class EditProfileParamsBuilder extends ParamsBuilder {
    private static final String USERNAME = "username";
    private static final String FIRST_NAME = "givenname";
    private static final String SURNAME = "surname";
    private static final String MAIL = "emailAddress";
    private static final String PASSWORD = "password";
    /**
     * The new password and its repeat go under separate keys; nothing in this class compares them.
     */
    private static final String NEW_PASSWORD = "newPassword";
    private static final String REPEAT_PASSWORD = "newPasswordRepeat";
    private static final String MAIL_RECEIVE = "receiveCommentReplyEmails";

    public EditProfileParamsBuilder addUserName(String userName) {
        addPostParam(USERNAME, userName);
        return this;
    }

    public EditProfileParamsBuilder addName(String name) {
        addPostParam(FIRST_NAME, name);
        return this;
    }

    public EditProfileParamsBuilder addSurName(String surName) {
        addPostParam(SURNAME, surName);
        return this;
    }

    public EditProfileParamsBuilder addMail(String mail) {
        addPostParam(MAIL, mail);
        return this;
    }

    public EditProfileParamsBuilder addPassword(String password) {
        addPostParam(PASSWORD, password);
        return this;
    }

    public EditProfileParamsBuilder addNewPassword(String newPassword) {
        addPostParam(NEW_PASSWORD, newPassword);
        return this;
    }

    public EditProfileParamsBuilder addRepeatPassword(String repeatPassword) {
        addPostParam(REPEAT_PASSWORD, repeatPassword);
        return this;
    }

    /**
     * The flag is sent as "true" or "false" through the base class's boolean overload.
     */
    public EditProfileParamsBuilder addIsMailReceive(boolean isMailReceive) {
        addPostParam(MAIL_RECEIVE, isMailReceive);
        return this;
    }


}
