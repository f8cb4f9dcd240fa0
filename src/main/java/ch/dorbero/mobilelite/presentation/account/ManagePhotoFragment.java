package ch.dorbero.mobilelite.presentation.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.presentation.common.BaseHeaderFragment;
import ch.dorbero.mobilelite.utils.ImageUtils;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;
import ch.dorbero.mobilelite.utils.firebase.FirebaseScreenName;

import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;
import com.zalvinia.apps.dorbero.presentation.account.SelectProfileImageWidget;

import javax.inject.Inject;

/**
 * Base for the screens that let the user pick a profile photo. showManagePhoto opens the photo
 * popup; a photo taken or chosen comes back through setImagePath and setProfileImage, removal
 * through clearProfilePhoto. Subclasses override those three; here they do nothing.
 */
@AutoInjector(AccountActivity.class)
public abstract class ManagePhotoFragment extends BaseHeaderFragment {

    /**
     * Request codes of the two pickers. They differ from the sign-in codes handled in
     * SocialFragment (Google 12, Twitter 140, Facebook 64206).
     */
    private static final int REQUEST_CAMERA = 21;
    private static final int REQUEST_GALLERY = 22;

    @Inject
    ManagePhotoPresenter mPresenter;

    protected void showManagePhoto(ImageView anchor) {
        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), FirebaseScreenName.ProfileImagePicker);
        new SelectProfileImageWidget(getActivity()).showPopup(anchor, new SelectProfileImageWidget.Listener() {
            @Override
            public void onGallerySelect() {
                FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), FirebaseScreenName.ProfileImageDeviceGallery);
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
            }

            @Override
            public void onCameraSelect() {
                FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), FirebaseScreenName.ProfileImageDeviceCamera);
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }

            @Override
            public void onRemovePicture() {
                clearProfilePhoto();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current photo as it is.
        if ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) && resultCode == Activity.RESULT_OK && data != null) {
            RxUtils.manage(this, mPresenter.saveProfilePhoto(getContext(), data)
                    .compose(RxUtils.<Bitmap>applySchedulers())
                    .subscribe(photo -> {
                        setImagePath(ImageUtils.getPreviewAvatarPath(getContext()));
                        setProfileImage(photo);
                    }, EmptyAction.ERROR));
        }
    }

    public void setProfileImage(Bitmap image) {
    }

    public void clearProfilePhoto() {
    }

    protected void setImagePath(String imagePath) {
    }
}
