/*
 * Concrete binding for the profile layout. One mapBindings pass fills a 34-slot array: slots 1 to
 * 33 come from the ids listed in the static block, and slot 0 is the root SwipeRefreshLayout. The
 * private constructor hands all 34 views to the superclass in its parameter order. The root is not
 * kept in a field of its own here; swipeLayout is used to clear its tag. Nothing is observed, so a
 * single dirty bit, 0x1, tracks whether a pass is due.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. 33 views are found by id and numbered 1 to 33 in the order listed,
        // leaving slot 0 for the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.choosePhoto, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.dalnolinBackground, 6);
        sViewsWithIds.put(R.id.dalnoLinTitle, 7);
        sViewsWithIds.put(R.id.dalnoLinValue, 8);
        sViewsWithIds.put(R.id.arrow, 9);
        sViewsWithIds.put(R.id.spacer, 10);
        sViewsWithIds.put(R.id.clutchcointsBackground, 11);
        sViewsWithIds.put(R.id.clutchCointsTitle, 12);
        sViewsWithIds.put(R.id.clutchCointsValue, 13);
        sViewsWithIds.put(R.id.spacer2, 14);
        sViewsWithIds.put(R.id.coinsGroup, 15);
        sViewsWithIds.put(R.id.chartHeader, 16);
        sViewsWithIds.put(R.id.dalnolinSpinner, 17);
        sViewsWithIds.put(R.id.chart, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.buttons, 20);
        sViewsWithIds.put(R.id.buttonConvert, 21);
        sViewsWithIds.put(R.id.buttonHistory, 22);
        sViewsWithIds.put(R.id.buttonRate, 23);
        sViewsWithIds.put(R.id.divider2, 24);
        sViewsWithIds.put(R.id.achievementsHeader, 25);
        sViewsWithIds.put(R.id.achievements, 26);
        sViewsWithIds.put(R.id.divider3, 27);
        sViewsWithIds.put(R.id.howToEarnIcon, 28);
        sViewsWithIds.put(R.id.howToEarn, 29);
        sViewsWithIds.put(R.id.divider4, 30);
        sViewsWithIds.put(R.id.authorityHeader, 31);
        sViewsWithIds.put(R.id.viewStore, 32);
        sViewsWithIds.put(R.id.authority, 33);
    }

    public FragmentProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 34 covers the root at slot 0 plus the 33 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example, slot 26
        // (achievements) comes first, and slot 0, the SwipeRefreshLayout, is third from last.
        // Adding a view means adding an id entry, enlarging the array size and placing a cast at
        // the matching parameter position.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (com.dalnolin.app.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[33]
            , (com.dalnolin.app.widget.TextView) bindings[31]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (com.dalnolin.app.widget.ChartView) bindings[18]
            , (com.dalnolin.app.widget.TextView) bindings[16]
            , (com.dalnolin.app.widget.TextView) bindings[3]
            , (com.dalnolin.app.widget.TextView) bindings[12]
            , (com.dalnolin.app.widget.TextView) bindings[13]
            , (com.dalnolin.app.widget.TextView) bindings[7]
            , (com.dalnolin.app.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[6]
            , (android.support.v7.widget.AppCompatSpinner) bindings[17]
            , (android.support.constraint.Group) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (com.dalnolin.app.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (com.dalnolin.app.widget.TextView) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (com.dalnolin.app.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the layout tag on the root, which this binding reaches only through swipeLayout.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no field or include can mark this binding dirty.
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
        // No variable is stored; any variableId yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no change notification is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass updates no views; it only resets the mask so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
