/*
 * Calls the presenter makes on the edit screen besides the indicator and messages: fill the form
 * from a profile, read it back as a modify request, and mark validation errors given as a bit
 * mask.
 */
package ch.dorbero.mobilelite.presentation.account.edit_profile;

import ch.dorbero.mobilelite.domain.account.model.ModifyProfileModel;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.presentation.common.CanShowMessages;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

interface EditProfileView extends IndicatorView, CanShowMessages {

    void setupWithProifileModel(ProfileModel model);

    ModifyProfileModel getModifyProfileModel();

    void setErrorCode(int error);
}
