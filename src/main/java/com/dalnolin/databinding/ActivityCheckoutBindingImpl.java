/*
 * Binds the checkout screen's layout to typed view handles. On construction it walks the inflated
 * view tree once and collects the root plus 28 views with ids into a 29-slot array. It then hands
 * the typed views to the superclass constructor. No expressions or variables are bound, so the
 * only state is mDirtyFlags, guarded by this object's lock: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding  {

    /**
     * The layout has no include tags, so mapBindings gets null here and builds no child bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root, so
        // the slots run from 1 to 28. For example, the view with id email_input is stored at
        // bindings[5], and the constructor later casts it to the custom EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.email_input_layout, 4);
        sViewsWithIds.put(R.id.email_input, 5);
        sViewsWithIds.put(R.id.first_name_input_layout, 6);
        sViewsWithIds.put(R.id.first_name_input, 7);
        sViewsWithIds.put(R.id.last_name_input_layout, 8);
        sViewsWithIds.put(R.id.last_name_input, 9);
        sViewsWithIds.put(R.id.address_input_layout, 10);
        sViewsWithIds.put(R.id.address_input, 11);
        sViewsWithIds.put(R.id.apartment_input_layout, 12);
        sViewsWithIds.put(R.id.apartment_input, 13);
        sViewsWithIds.put(R.id.country_input_layout, 14);
        sViewsWithIds.put(R.id.country_name_input, 15);
        sViewsWithIds.put(R.id.state_input_layout, 16);
        sViewsWithIds.put(R.id.state_name_input, 17);
        sViewsWithIds.put(R.id.city_input_layout, 18);
        sViewsWithIds.put(R.id.city_name_input, 19);
        sViewsWithIds.put(R.id.zip_code_input_layout, 20);
        sViewsWithIds.put(R.id.zip_code_input, 21);
        sViewsWithIds.put(R.id.phone_input_layout, 22);
        sViewsWithIds.put(R.id.phone_input, 23);
        sViewsWithIds.put(R.id.additional_input_layout, 24);
        sViewsWithIds.put(R.id.additional_input, 25);
        sViewsWithIds.put(R.id.price, 26);
        sViewsWithIds.put(R.id.progress_bar, 27);
        sViewsWithIds.put(R.id.placeOrder, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    public ActivityCheckoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: the root at index 0 plus the 28 slots filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, since nothing here is observed. The casts
        // pull views by the indices set in sViewsWithIds, and their order must match the
        // superclass constructor's parameters, not the index order. Swapping two views of the same
        // type would still compile but would bind the wrong widget.
        super(bindingComponent, root, 0
            , (com.dalnolin.app.widget.EditText) bindings[25]
            , (android.support.design.widget.TextInputLayout) bindings[24]
            , (com.dalnolin.app.widget.EditText) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (com.dalnolin.app.widget.EditText) bindings[13]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[18]
            , (com.dalnolin.app.widget.EditText) bindings[19]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (com.dalnolin.app.widget.EditText) bindings[15]
            , (com.dalnolin.app.widget.EditText) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (com.dalnolin.app.widget.EditText) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (com.dalnolin.app.widget.EditText) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (com.dalnolin.app.widget.EditText) bindings[23]
            , (android.support.design.widget.TextInputLayout) bindings[22]
            , (com.dalnolin.app.widget.TextView) bindings[28]
            , (com.dalnolin.app.widget.TextView) bindings[26]
            , (android.widget.ProgressBar) bindings[27]
            , (android.support.design.widget.TextInputLayout) bindings[16]
            , (com.dalnolin.app.widget.EditText) bindings[17]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (com.dalnolin.app.widget.TextView) bindings[3]
            , (com.dalnolin.app.widget.EditText) bindings[21]
            , (android.support.design.widget.TextInputLayout) bindings[20]
            );
        // The root gets its own private handle here, used only to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker that mapBindings used to find the root, so the root no longer
        // carries it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so the library's lookup from a view back to its binding
        // can find it.
        setRootTag(root);
        // Replaces the all-ones starting flags with a full-rebind request and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x1 is the only flag and already means
                // rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value a new instance
            // holds until the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept here; the method returns true for any id and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because localFieldCount is 0, so no field change can mark this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, so an invalidateAll that lands after
            // this point sets fresh flags and is not lost; with no bound expressions, nothing
            // further runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
