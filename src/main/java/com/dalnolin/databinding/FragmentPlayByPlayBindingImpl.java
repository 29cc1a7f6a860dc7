/*
 * Concrete binding for fragment_play_by_play. mapBindings fills four slots: the root FrameLayout
 * at 0, which is kept here, two included layouts at 1 and 2, and the ProgressBar at 3. The two
 * includes are observed as local fields 0 and 1, and invalidation, pending checks, lifecycle owner
 * and binding passes are each forwarded to both. A bit mask under the object lock tracks
 * dirtiness: 0x1 for the empty view, 0x2 for the indicator and 0x4 for a full invalidation.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class FragmentPlayByPlayBindingImpl extends FragmentPlayByPlayBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, view_empty at 1, new_events_indicator at 2, progressView at 3. Both
        // includes sit under slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty", "new_events_indicator"},
            new int[] {1, 2},
            new int[] {R.layout.view_empty, R.layout.new_events_indicator});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPlayByPlayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers the root, both includes and the one id-tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPlayByPlayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: field 0 is emptyViewLayout and field 1 is newEventsIndicator,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dalnolin.databinding.ViewEmptyBinding) bindings[1]
            , (com.dalnolin.databinding.NewEventsIndicatorBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, invalidates both includes and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation. Bits 0x1 and 0x2 belong to the includes, which
                // are invalidated directly below instead.
                mDirtyFlags = 0x4L;
        }
        emptyViewLayout.invalidateAll();
        newEventsIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own mask is clear; pending work in either include
        // makes the answer true.
        if (emptyViewLayout.hasPendingBindings()) {
            return true;
        }
        if (newEventsIndicator.hasPendingBindings()) {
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
        // Both includes receive the same owner as this binding.
        emptyViewLayout.setLifecycleOwner(lifecycleOwner);
        newEventsIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a BR._all change from the indicator arrives as localFieldId 1 and sets 0x2; on
        // a clean mask of 0, the mask becomes 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyViewLayout((com.dalnolin.databinding.ViewEmptyBinding) object, fieldId);
            case 1 :
                return onChangeNewEventsIndicator((com.dalnolin.databinding.NewEventsIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyViewLayout(com.dalnolin.databinding.ViewEmptyBinding EmptyViewLayout, int fieldId) {
        // Only a whole-object change of the empty view marks bit 0x1; other field ids return
        // false.
        if (fieldId == com.dalnolin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewEventsIndicator(com.dalnolin.databinding.NewEventsIndicatorBinding NewEventsIndicator, int fieldId) {
        // Same rule for the indicator, using bit 0x2.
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
            // Copy and clear under the lock, so changes during the pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The includes run in declaration order, the empty view first.
        executeBindingsOn(emptyViewLayout);
        executeBindingsOn(newEventsIndicator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyViewLayout
        flag 1 (0x2L): newEventsIndicator
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
