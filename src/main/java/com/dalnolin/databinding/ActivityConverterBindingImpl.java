/*
 * Builds the converter screen's binding from an inflated view tree. mapBindings fills an 18-slot
 * array with the root at 0, the included app bar's binding at 1 and 16 views by id at 2 to 17. The
 * constructor passes them to the superclass in its parameter order. The app bar binding is
 * observed as local field 0, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each reach into it so parent and child refresh together. mDirtyFlags, guarded by
 * this object's lock, uses 0x1 for a change in the app bar binding and 0x2 for a full rebind.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class ActivityConverterBindingImpl extends ActivityConverterBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 matches the bindings array size; the include sits inside the root at index 0, and its
        // binding goes to bindings[1], built from the app_bar layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar"},
            new int[] {1},
            new int[] {com.dalnolin.R.layout.app_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids start at 2 because 0 is the root and 1 is the include. For example, convertValue
        // maps to 12, and the constructor casts bindings[12] to the custom EditText for that
        // handle.
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.dalnolinBackground, 3);
        sViewsWithIds.put(R.id.dalnoLinValue, 4);
        sViewsWithIds.put(R.id.dalnoLinTitle, 5);
        sViewsWithIds.put(R.id.spacer, 6);
        sViewsWithIds.put(R.id.clutchCointsValue, 7);
        sViewsWithIds.put(R.id.clutchCointsTitle, 8);
        sViewsWithIds.put(R.id.spacer2, 9);
        sViewsWithIds.put(R.id.clutchcointsBackground, 10);
        sViewsWithIds.put(R.id.converterTitle, 11);
        sViewsWithIds.put(R.id.convertValue, 12);
        sViewsWithIds.put(R.id.changeCurrency, 13);
        sViewsWithIds.put(R.id.currency, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.hint, 16);
        sViewsWithIds.put(R.id.convertButton, 17);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public ActivityConverterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityConverterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the index order. Swapping two
        // views of the same type here, such as two of the plain View slots, would compile but bind
        // the wrong view.
        super(bindingComponent, root, 1
            , (com.dalnolin.databinding.AppBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (com.dalnolin.app.widget.TextView) bindings[8]
            , (com.dalnolin.app.widget.TextView) bindings[7]
            , (com.dalnolin.app.widget.TextView) bindings[5]
            , (com.dalnolin.app.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            , (com.dalnolin.app.widget.TextView) bindings[17]
            , (com.dalnolin.app.widget.EditText) bindings[12]
            , (com.dalnolin.app.widget.TextView) bindings[11]
            , (com.dalnolin.app.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (com.dalnolin.app.widget.TextView) bindings[16]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        // The superclass has no handle for the root, so it is kept here only to clear its binding
        // marker.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, since a full rebind already covers the app
                // bar.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own bindings run when this binding's
        // executeBindings reaches it.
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
        // A pending rebind in the app bar also counts as pending here.
        if (appbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbarLayout((com.dalnolin.databinding.AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbarLayout(AppBarBinding AppbarLayout, int fieldId) {
        // 0 is the library's id for a change to all properties; only that case sets bit 0x1, and
        // the true return makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner so the app bar follows the same lifecycle.
        appbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the app bar's pending bindings inside this pass, once the parent's flags are
        // cleared.
        executeBindingsOn(appbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
