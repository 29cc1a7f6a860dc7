/*
 * Concrete binding for activity_calendar that treats its two included layouts as child bindings,
 * forwarding invalidation, pending checks, the lifecycle owner and execution to them. mapBindings
 * fills a seven-slot array: slot 0 is the root, slot 1 an unnamed FrameLayout, slots 2 and 3 the
 * included bindings, and slots 4 to 6 the id views. Dirty bit 0x1 marks an app bar change, 0x2 an
 * empty view change and 0x4 a full invalidation.
 */
package com.dalnolin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalnolin.BR;
import com.dalnolin.R;

public class ActivityCalendarBindingImpl extends ActivityCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 0, the root, contains the app_bar include, whose binding is stored at slot 2; slot
        // 1 contains view_empty, whose binding is stored at slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar"},
            new int[] {2},
            new int[] {R.layout.app_bar});
        sIncludes.setIncludes(1, 
            new String[] {"view_empty"},
            new int[] {3},
            new int[] {R.layout.view_empty});
        // Each key's view is stored at the given slot; slot 5 becomes recyclerView in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 4);
        sViewsWithIds.put(2131362397, 5);
        sViewsWithIds.put(R.id.progressView, 6);
    }
    @NonNull
    private final FrameLayout mboundView1;

    public ActivityCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the child bindings, seen as ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarBinding) bindings[2]
            , (ViewEmptyBinding) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[5]
            , (View) bindings[4]
            );
        this.mainLayout.setTag(null);
        // Slot 1 has no field in the base class, so it is held here only to clear its tag.
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Children are not flagged here; each one is invalidated below.
                mDirtyFlags = 0x4L;
        }
        appbarLayout.invalidateAll();
        emptyViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child has unexecuted changes.
        if (appbarLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyViewLayout.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbarLayout.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the included bindings observe LiveData with this
        // lifecycle.
        emptyViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbarLayout((AppBarBinding) object, fieldId);
            case 1 :
                return onChangeEmptyViewLayout((ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbarLayout(AppBarBinding AppbarLayout, int fieldId) {
        // Only a whole-binding notification counts: for example, BR._all from the app bar sets 0x1
        // and returns true, while a single field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyViewLayout(ViewEmptyBinding EmptyViewLayout, int fieldId) {
        if (fieldId == BR._all) {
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
        // Flags are read and cleared under the lock; then each child runs its own pending
        // bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbarLayout);
        executeBindingsOn(emptyViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
