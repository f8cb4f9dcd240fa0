/*
 * Shows a focusable popup, placed just under an anchor view, with remove, take-photo and gallery
 * buttons plus a close button. Each of the three action buttons dismisses the popup and then calls
 * the matching Listener method, while close only dismisses. The constructor reads the status bar
 * height from the window's visible frame.
 */
package com.zalvinia.apps.dorbero.presentation.account;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ch.dorbero.mobilelite.R;

import com.ixlemex.android.widget.clickable.ClickableButton;
import com.ixlemex.android.widget.clickable.ClickableImageView;

public class SelectProfileImageWidget {
    private Activity mContext;
    private int mStatusBarHeight;

    public SelectProfileImageWidget(Activity context) {
        this.mContext = context;
        //status bar height from the visible display frame
        Rect rectangle = new Rect();
        Window window = context.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        mStatusBarHeight = rectangle.top;
    }

    public void showPopup(View anchorView, Listener l) {

        // The layout is inflated with a null parent, so its size comes from the WRAP_CONTENT calls
        // below.
        View popUpView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_select_profile_picture, null);
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setContentView(popUpView);

        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives key input such as the back press.
        popupWindow.setFocusable(true);
        final Drawable backgroundDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.popup_bg, null);
        popupWindow.setBackgroundDrawable(backgroundDrawable);

        ClickableImageView closeButton = popUpView.findViewById(R.id.close_button);
        ClickableButton removePhotoButton = popUpView.findViewById(R.id.remove_photo_button);
        ClickableButton takePhotoButton = popUpView.findViewById(R.id.take_photo_button);
        ClickableButton chooseFromGalleryButton = popUpView.findViewById(R.id.choose_photo_button);

        // The popup is dismissed before the listener is notified, so a listener that opens another
        // screen never finds it still showing.
        removePhotoButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            l.onRemovePicture();
        });

        takePhotoButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            l.onCameraSelect();
        });
        chooseFromGalleryButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            l.onGallerySelect();
        });
        closeButton.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        // Elevation exists only from API 21, so older versions get no shadow from this call.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.setElevation(5.0f);
        }
        // Despite its name, this is the anchor's height, used to push the popup past the anchor's
        // bottom edge.
        int popUpHeight = anchorView.getHeight();
        int[] location = new int[2];
        // The anchor's screen position sets the vertical offset: for example, an anchor at screen
        // y 300 that is 48 high gives a y offset of 348.
        anchorView.getLocationOnScreen(location);
        // show just below the anchor view, centered horizontally
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1] + popUpHeight);
    }

    public interface Listener {
        void onGallerySelect();

        void onCameraSelect();

        void onRemovePicture();
    }
}
