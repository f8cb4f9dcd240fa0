/*
 * Converts registration data between the domain RegisterModel, the screen's RegisterUiModel and a
 * SocialPerson from a social sign-in. Each map overload builds a fresh target object and reads
 * only from its argument, so the Mapper holds no state and one instance can serve the whole
 * activity scope. Text fields pass through StringUtils.emptyWhenNull, so they are never null in
 * the result. The social id and picture path are copied as they are and may be null.
 */
package ch.dorbero.mobilelite.presentation.account.registration;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.model.RegisterModel;
import ch.dorbero.mobilelite.presentation.account.model.RegisterUiModel;
import ch.dorbero.mobilelite.presentation.account.model.SocialPerson;
import ch.dorbero.mobilelite.utils.StringUtils;

import javax.inject.Inject;

@ActivityScope
public class Mapper {

    @Inject
    public Mapper() {

    }

    public RegisterUiModel map(RegisterModel registerModel) {

        RegisterUiModel registerUiModel = new RegisterUiModel();

        registerUiModel.setUsername(StringUtils.emptyWhenNull(registerModel.getUsername()));
        registerUiModel.setMail(StringUtils.emptyWhenNull(registerModel.getMail()));
        registerUiModel.setName(StringUtils.emptyWhenNull(registerModel.getName()));
        registerUiModel.setSurname(StringUtils.emptyWhenNull(registerModel.getSurname()));
        registerUiModel.setPassword(StringUtils.emptyWhenNull(registerModel.getPassword()));
        registerUiModel.setPasswordRepeat(StringUtils.emptyWhenNull(registerModel.getPasswordRepeat()));
        registerUiModel.setSocialId(registerModel.getSocialId());
        // The picture path changes name across the boundary: imagePath becomes
        // profilePictureFilePath. It may be null.
        registerUiModel.setProfilePictureFilePath(registerModel.getImagePath());

        return registerUiModel;
    }

    /**
     * UI to domain. RegistrationPresenter calls this just before submitting, and only after
     * validate() reported no errors.
     */
    public RegisterModel map(RegisterUiModel registerUiModel) {

        RegisterModel registerModel = new RegisterModel();

        registerModel.setUsername(StringUtils.emptyWhenNull(registerUiModel.getUsername()));
        registerModel.setMail(StringUtils.emptyWhenNull(registerUiModel.getMail()));
        registerModel.setPassword(StringUtils.emptyWhenNull(registerUiModel.getPassword()));
        registerModel.setPasswordRepeat(StringUtils.emptyWhenNull(registerUiModel.getPasswordRepeat()));
        registerModel.setName(StringUtils.emptyWhenNull(registerUiModel.getName()));
        registerModel.setSurname(StringUtils.emptyWhenNull(registerUiModel.getSurname()));
        registerModel.setSocialId(registerUiModel.getSocialId());
        registerModel.setImagePath(registerUiModel.getProfilePictureFilePath());

        return registerModel;
    }

    /**
     * Prefills a form from social sign-in data. Username and both passwords are never set here, so
     * they keep whatever a new RegisterUiModel starts with. The social id is copied even when it
     * is null.
     */
    public RegisterUiModel map(SocialPerson socialPerson) {

        RegisterUiModel registerUiModel = new RegisterUiModel();

        registerUiModel.setName(StringUtils.emptyWhenNull(socialPerson.getName()));
        registerUiModel.setSurname(StringUtils.emptyWhenNull(socialPerson.getSurname()));
        registerUiModel.setMail(StringUtils.emptyWhenNull(socialPerson.getEmail()));
        registerUiModel.setSocialId(socialPerson.getId());
        String profileImageFilePath = socialPerson.getAvatarUrl();
        // Only a non-empty avatar URL is stored. A null or empty URL leaves the picture path at
        // the model's initial value.
        if (!StringUtils.isEmpty(profileImageFilePath)) {
            registerUiModel.setProfilePictureFilePath(profileImageFilePath);
        }

        return registerUiModel;
    }

}
