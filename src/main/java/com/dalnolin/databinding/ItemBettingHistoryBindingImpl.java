/*
 * Concrete binding for item_betting_history that gathers the root LinearLayout and twelve id'd
 * views in one pass, then passes them to the parent constructor. No variables or observable fields
 * are involved, so the dirty flag only records that a rebind was requested. invalidateAll sets it
 * during construction, and executeBindings clears it without touching any view.
 */
package com.dalnolin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class ItemBettingHistoryBindingImpl extends ItemBettingHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to its slot, starting at 1 because slot 0 holds the root. The ids are
     * snake_case, such as R.id.betting_card, while the parent's fields are camelCase, such as
     * bettingCard.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.betting_card, 1);
        sViewsWithIds.put(R.id.awayTeamWrap, 2);
        sViewsWithIds.put(R.id.betting_away_team, 3);
        sViewsWithIds.put(R.id.betting_away_team_score, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.homeTeamWrap, 6);
        sViewsWithIds.put(R.id.betting_home_team, 7);
        sViewsWithIds.put(R.id.betting_home_team_score, 8);
        sViewsWithIds.put(R.id.betting_info, 9);
        sViewsWithIds.put(R.id.betting_amount, 10);
        sViewsWithIds.put(R.id.betting_status, 11);
        sViewsWithIds.put(R.id.betting_prize, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBettingHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 13 slots: the root plus the twelve mapped ids. R.id.betting_card lands in
        // bindings[1], which the private constructor passes as bettingCard.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemBettingHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot numbers, so awayTeamWrap takes
        // bindings[2] and bettingAmount takes bindings[10]. The casts throw if a slot holds a view
        // of another type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag that the inflated root carried.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, where DataBindingUtil lookups on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks the binding as pending.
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
        // Takes and resets the flags under the lock, so hasPendingBindings goes back to false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
