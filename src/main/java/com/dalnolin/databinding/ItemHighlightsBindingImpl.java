/*
 * Concrete binding for a layout that embeds the binding of an included item_news_photo layout,
 * held in photo. Static tables place the include in slot 1 and six views with ids in slots 2 to 7.
 * The public constructor fills an eight-slot array with mapBindings, and the private one casts
 * each slot into the parent's fields. Dirty-flag bit 0x2 marks this binding's own pending rebind,
 * and bit 0x1 marks a change reported by photo. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass through to photo.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class ItemHighlightsBindingImpl extends ItemHighlightsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 8 equals the slot count. The view in slot 0, the root, holds one item_news_photo
        // include whose binding lands in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_news_photo"},
            new int[] {1},
            new int[] {R.layout.item_news_photo});
        // The views with ids take slots 2 to 7, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoFrame, 2);
        sViewsWithIds.put(R.id.blurView, 3);
        sViewsWithIds.put(R.id.playIcon, 4);
        sViewsWithIds.put(R.id.muteFrame, 5);
        sViewsWithIds.put(R.id.mute, 6);
        sViewsWithIds.put(R.id.seeStreamLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemHighlightsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHighlightsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 lets local field 0 observe the photo binding. The casts follow the
        // parent's parameter order, so the ItemNewsPhotoBinding comes from slot 1 and the last
        // FrameLayout from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.dalnolin.databinding.ItemNewsPhotoBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here; photo is invalidated directly on the next line instead
                // of through bit 0x1.
                mDirtyFlags = 0x2L;
        }
        photo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending in photo also counts as pending here, even when this binding's own
        // flags are 0.
        if (photo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // photo gets the same owner, so both bindings observe under one lifecycle.
        photo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, photo, is observed; other ids return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangePhoto((com.dalnolin.databinding.ItemNewsPhotoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoto(com.dalnolin.databinding.ItemNewsPhotoBinding Photo, int fieldId) {
        // Only BR._all sets bit 0x1. For example, flags of 0x2 after invalidateAll become 0x3 when
        // photo reports _all, and executeBindings resets them to 0.
        if (fieldId == com.dalnolin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No views here carry expressions, so the only work is running photo's pending bindings.
        executeBindingsOn(photo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
