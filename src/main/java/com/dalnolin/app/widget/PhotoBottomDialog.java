/*
 * Bottom sheet dialog fragment with two options, take a photo or choose an image, passed to an
 * OnPictureListener when one is set. setupDialog inflates the content and wires both buttons. It
 * also attaches a callback that dismisses the fragment once the sheet is swiped to hidden.
 */
package com.dalnolin.app.widget;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import com.dalnolin.R;

public class PhotoBottomDialog extends BottomSheetDialogFragment {

    private OnPictureListener onPictureListener;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View contentView = View.inflate(getContext(), R.layout.view_bottom_picture_chooser, null);

        // The content must be set first, because its parent is the sheet container whose layout
        // params carry the BottomSheetBehavior.
        dialog.setContentView(contentView);

        contentView.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set before or after the dialog
                // is shown; without one, clicks are ignored.
                if (onPictureListener != null){
                    onPictureListener.onTakePhotoClick();
                }
            }
        });

        contentView.findViewById(R.id.choosePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPictureListener != null){
                    onPictureListener.onChooseImageClick();
                }
            }
        });

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if(behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    /**
     * Dismissing on STATE_HIDDEN removes the fragment instead of leaving an invisible sheet in
     * place.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };


    public void setOnPictureListener(OnPictureListener onPictureListener) {
        this.onPictureListener = onPictureListener;
    }

    /**
     * Receives the two choices offered by the sheet.
     */
    public interface OnPictureListener{
        void onTakePhotoClick();
        void onChooseImageClick();
    }
}
