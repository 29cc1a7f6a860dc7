/*
 * Concrete binding for fragment_player_pages. Its constructor walks the inflated tree once,
 * gathers the views with ids into an 18-slot array and hands them to the parent constructor by
 * slot index. Nothing is observed here, so the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears bits under the instance lock and
 * updates no views.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class FragmentPlayerPagesBindingImpl extends FragmentPlayerPagesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root
        // CoordinatorLayout, so numbering starts at 1, and the constructor's casts must use the
        // same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapseToolbar, 2);
        sViewsWithIds.put(R.id.playerContainerCollapse, 3);
        sViewsWithIds.put(R.id.playerLogoContainer, 4);
        sViewsWithIds.put(R.id.playerAvatar, 5);
        sViewsWithIds.put(R.id.teamLogo, 6);
        sViewsWithIds.put(R.id.playerInfoContainer, 7);
        sViewsWithIds.put(R.id.playerNameCollapse, 8);
        sViewsWithIds.put(R.id.playerInfoCollapse, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.playerName, 12);
        sViewsWithIds.put(R.id.playerInfo, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        // Raw integer id rather than an R.id constant; the view that carries it lands in slot 15,
        // which the constructor casts to ViewPager.
        sViewsWithIds.put(2131362676, 15);
        sViewsWithIds.put(R.id.shadow, 16);
        // Slot 17 is cast to ProgressBar by the constructor.
        sViewsWithIds.put(2131362377, 17);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public FragmentPlayerPagesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slots 0 through 17, the root plus the seventeen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerPagesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes nothing, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[17]
            , (android.view.View) bindings[16]
            , (android.support.design.widget.TabLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[10]
            , (android.support.v4.view.ViewPager) bindings[15]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root view's tag so that setRootTag can mark the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings reports true until executeBindings
        // runs.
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
        synchronized(this) {
            // Reads and resets the flags in one locked step so that a concurrent invalidateAll is
            // not lost; no view updates follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
