/*
 * Concrete binding for activity_profile_edit: on construction it walks the view tree once into a
 * 13-slot array, hands the slots to the parent constructor, tags the root and schedules a first
 * pass. The layout binds no expressions, so the rebind cycle only tracks dirty bits and forwards
 * work to the included app bar binding. mDirtyFlags is shared by invalidation, change callbacks
 * and executeBindings, and each of them touches it only under the instance lock.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalnolin.R;

public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout, which includes the app_bar layout whose binding
        // lands in slot 1; 13 is the total slot count, the same number mapBindings receives.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar"},
            new int[] {1},
            new int[] {R.layout.app_bar});
        // Maps view ids to slots 2 to 12, so the private constructor can cast each slot to the
        // field it belongs to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.divider_1, 3);
        sViewsWithIds.put(R.id.avatarButton, 4);
        sViewsWithIds.put(R.id.avatarFrame, 5);
        sViewsWithIds.put(R.id.userInitial, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.firstName, 8);
        sViewsWithIds.put(R.id.lastName, 9);
        sViewsWithIds.put(R.id.divider_2, 10);
        sViewsWithIds.put(R.id.username_input_layout, 11);
        sViewsWithIds.put(R.id.username, 12);
    }

    /**
     * -1 sets every bit, so the binding counts as dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field is observed: id 0 is the included app bar binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.dalnolin.databinding.AppBarBinding) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            , (com.dalnolin.app.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dalnolin.app.widget.EditText) bindings[9]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (com.dalnolin.app.widget.TextView) bindings[6]
            , (com.dalnolin.app.widget.EditText) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            );
        this.mainLayout.setTag(null);
        // Clearing the root's tag and then storing this binding on the root lets the library find
        // the binding from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag; the included binding is invalidated too so both
                // rebind in the same cycle.
                mDirtyFlags = 0x2L;
        }
        appbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included app bar also counts, even when this binding's own flags are
        // clear.
        if (appbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the app bar binding; any other id is not observed and reports
                // no change.
                return onChangeAppbarLayout((com.dalnolin.databinding.AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbarLayout(com.dalnolin.databinding.AppBarBinding AppbarLayout, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change sets the app bar bit 0x1 and returns true; a
                    // single-property change returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class keeps no variable fields; any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included app bar's pending bindings as part of this pass.
        executeBindingsOn(appbarLayout);
    }

    /* flag mapping
        flag 0 (0x1L): appbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
