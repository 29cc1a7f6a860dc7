/*
 * Builds the concrete binding for R.layout.item_selectable_team. mapBindings fills a 6-slot array:
 * slots 1 to 5 go to the superclass fields, and slot 0, the outer FrameLayout, is kept in the
 * private mboundView0. Beyond that only mDirtyFlags changes, set by invalidateAll and cleared by
 * executeBindings under the instance lock, and executeBindings updates no view.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class ItemSelectableTeamBindingImpl extends ItemSelectableTeamBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 1 to 5; slot 0 is the root, which has no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.teamContainer, 1);
        sViewsWithIds.put(R.id.teamLogo, 2);
        sViewsWithIds.put(R.id.teamName, 3);
        sViewsWithIds.put(R.id.teamCity, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemSelectableTeamBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSelectableTeamBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, matching onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.dalnolin.app.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.dalnolin.app.widget.TextView) bindings[3]
            );
        // Kept here because the superclass declares no field for the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag through which mapBindings recognised the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root under a keyed tag so later lookups on that view find it.
        setRootTag(root);
        // Sets flag 0x1 and schedules a pass, so hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the one flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id and value is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No tracked field exists, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together keeps a concurrent invalidateAll from being lost between
        // the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
