/*
 * Binds the team pages layout, whose root is a CoordinatorLayout, to the thirteen view fields of
 * its abstract parent. The static table gives every id'd view a slot, mapBindings fills a
 * fourteen-slot array from it, and the private constructor casts each slot into the parent
 * constructor in field order. No variables are declared and no fields are watched, so the only
 * state is one dirty flag that invalidateAll raises, hasPendingBindings reports and
 * executeBindings lowers.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class FragmentTeamPagesBindingImpl extends FragmentTeamPagesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 13 in the order the ids are listed; slot 0 is the root, so
        // mapBindings needs 14 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapseToolbar, 2);
        sViewsWithIds.put(R.id.teamCover, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.teamAvatar, 5);
        sViewsWithIds.put(R.id.teamName, 6);
        sViewsWithIds.put(R.id.teamInfo, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.teamNameCollapse, 9);
        sViewsWithIds.put(R.id.teamInfoCollapse, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.shadow, 13);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public FragmentTeamPagesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTeamPagesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow argument order: the parent's content argument comes from slot
        // 4 and shadow from slot 13. Reordering the id table therefore means rechecking every cast
        // below.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[13]
            , (android.support.design.widget.TabLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.support.v4.view.ViewPager) bindings[12]
            );
        // The cast requires the layout's root to be a CoordinatorLayout; any other root type
        // throws a ClassCastException here.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field and the root tag are in place, because it schedules the first
        // pass over this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a concurrent invalidateAll either
        // lands before the copy or leaves a fresh flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
