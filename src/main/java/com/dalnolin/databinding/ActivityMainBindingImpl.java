/*
 * Concrete binding for activity_main: the static tables tell mapBindings where each view goes in a
 * 12-slot array, and the constructor passes the slots to the base class in its parameter order. No
 * variables are bound, so a binding pass only forwards to the two included bindings. mDirtyFlags
 * is guarded by synchronizing on this and uses 0x1 for the league picker, 0x2 for the time picker
 * and 0x4 for a full invalidation.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the BlurView, holds two includes whose bindings go to slots 2 and 3; slot 0 is
        // the root CoordinatorLayout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_league_picker", "layout_choose_time"},
            new int[] {2, 3},
            new int[] {R.layout.layout_league_picker, R.layout.layout_choose_time});
        // Views found by id fill slots 4 through 11. The root and the BlurView are not in this
        // map, and the constructor resets their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomBar, 4);
        sViewsWithIds.put(R.id.highlightSwitch, 5);
        sViewsWithIds.put(R.id.pickerIcon, 6);
        sViewsWithIds.put(R.id.shareReferral, 7);
        sViewsWithIds.put(R.id.slidingUpPanelLayout, 8);
        sViewsWithIds.put(R.id.spinner, 9);
        sViewsWithIds.put(R.id.teamsLoadProgress, 10);
        sViewsWithIds.put(R.id.toolbarTitleContainer, 11);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which onFieldChange maps to
        // leaguePicker and timePicker; each cast must match the slot the tables above assign.
        super(bindingComponent, root, 2
            , (eightbitlab.com.blurview.BlurView) bindings[1]
            , (android.support.design.widget.BottomNavigationView) bindings[4]
            , (android.support.v7.widget.SwitchCompat) bindings[5]
            , (com.dalnolin.databinding.LayoutLeaguePickerBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (com.dalnolin.databinding.LayoutChooseTimeBinding) bindings[3]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root and the BlurView are the views not listed by id; their tags are reset to null
        // once fields hold them.
        this.mboundView0.setTag(null);
        this.blurView.setTag(null);
        // Stores this binding on the root view, then marks everything dirty and schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set here; the included bindings invalidate
                // themselves in the next two calls.
                mDirtyFlags = 0x4L;
        }
        leaguePicker.invalidateAll();
        timePicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the answer covers the whole
        // layout.
        if (leaguePicker.hasPendingBindings()) {
            return true;
        }
        if (timePicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down to both included bindings as well.
        leaguePicker.setLifecycleOwner(lifecycleOwner);
        timePicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is leaguePicker and slot 1 is timePicker, as the constructor reserves them; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLeaguePicker((com.dalnolin.databinding.LayoutLeaguePickerBinding) object, fieldId);
            case 1 :
                return onChangeTimePicker((com.dalnolin.databinding.LayoutChooseTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeaguePicker(com.dalnolin.databinding.LayoutLeaguePickerBinding LeaguePicker, int fieldId) {
        // Only a change of the whole object (BR._all) sets bit 0x1 and returns true, which asks
        // for a rebind; any other field id returns false.
        if (fieldId == com.dalnolin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimePicker(com.dalnolin.databinding.LayoutChooseTimeBinding TimePicker, int fieldId) {
        if (fieldId == com.dalnolin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets them again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of each included layout in turn; nothing in this layout is
        // bound directly.
        executeBindingsOn(leaguePicker);
        executeBindingsOn(timePicker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leaguePicker
        flag 1 (0x2L): timePicker
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
