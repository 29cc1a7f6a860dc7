/*
 * Builds the concrete binding for R.layout.item_scores: two static tables tell mapBindings which
 * array slot each view goes to, the private constructor casts the 34 slots into the superclass
 * fields, and the public constructor chains the two. No variables or observed fields are handled
 * here. The only state that changes is mDirtyFlags, which invalidateAll sets, executeBindings
 * clears and hasPendingBindings reads, each under the instance lock. executeBindings writes to no
 * view.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class ItemScoresBindingImpl extends ItemScoresBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve for item_scores.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 stays free for the root
        // view, so the numbers run from 1 to 33, one below the array size of 34 given to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.middleLayout, 1);
        sViewsWithIds.put(R.id.awayTeamScore, 2);
        sViewsWithIds.put(R.id.awayTeamName, 3);
        sViewsWithIds.put(R.id.centerTitle, 4);
        sViewsWithIds.put(R.id.homeTeamScore, 5);
        sViewsWithIds.put(R.id.homeTeamName, 6);
        sViewsWithIds.put(R.id.scoresLayout, 7);
        sViewsWithIds.put(R.id.firstWrap, 8);
        sViewsWithIds.put(R.id.firstAwayValue, 9);
        sViewsWithIds.put(R.id.secondAwayValue, 10);
        sViewsWithIds.put(R.id.thirdAwayValue, 11);
        sViewsWithIds.put(R.id.fourthAwayValue, 12);
        sViewsWithIds.put(R.id.secondWrap, 13);
        sViewsWithIds.put(R.id.firstLabel, 14);
        sViewsWithIds.put(R.id.secondLabel, 15);
        sViewsWithIds.put(R.id.thirdLabel, 16);
        sViewsWithIds.put(R.id.fourthLabel, 17);
        sViewsWithIds.put(R.id.firstHomeValue, 18);
        sViewsWithIds.put(R.id.secondHomeValue, 19);
        sViewsWithIds.put(R.id.thirdHomeValue, 20);
        sViewsWithIds.put(R.id.fourthHomeValue, 21);
        sViewsWithIds.put(R.id.basesView, 22);
        sViewsWithIds.put(R.id.secondBase, 23);
        sViewsWithIds.put(R.id.thirdBase, 24);
        sViewsWithIds.put(R.id.firstBase, 25);
        sViewsWithIds.put(R.id.ballsStrikes, 26);
        sViewsWithIds.put(R.id.outs, 27);
        sViewsWithIds.put(R.id.bottomContainer, 28);
        sViewsWithIds.put(R.id.buttonsLayout, 29);
        sViewsWithIds.put(R.id.threadButton, 30);
        sViewsWithIds.put(R.id.commentsCount, 31);
        sViewsWithIds.put(R.id.buttonsDivider, 32);
        sViewsWithIds.put(R.id.bettingButton, 33);
    }

    public ItemScoresBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns 34 entries, the root plus one per
        // sViewsWithIds entry; for example the view with R.id.awayTeamName lands in slot 3 and
        // becomes the awayTeamName field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ItemScoresBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange, which never reports a change.
        // Each cast index must equal that view's sViewsWithIds slot, or a field would receive the
        // wrong view or fail its cast.
        super(bindingComponent, root, 0
            , (com.dalnolin.app.widget.TextView) bindings[3]
            , (com.dalnolin.app.widget.TextView) bindings[2]
            , (com.dalnolin.app.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (com.dalnolin.app.widget.TextView) bindings[4]
            , (com.dalnolin.app.widget.TextView) bindings[31]
            , (com.dalnolin.app.widget.TextView) bindings[9]
            , (android.view.View) bindings[25]
            , (com.dalnolin.app.widget.TextView) bindings[18]
            , (com.dalnolin.app.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dalnolin.app.widget.TextView) bindings[12]
            , (com.dalnolin.app.widget.TextView) bindings[21]
            , (com.dalnolin.app.widget.TextView) bindings[17]
            , (com.dalnolin.app.widget.TextView) bindings[6]
            , (com.dalnolin.app.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalnolin.app.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.dalnolin.app.widget.TextView) bindings[10]
            , (android.view.View) bindings[23]
            , (com.dalnolin.app.widget.TextView) bindings[19]
            , (com.dalnolin.app.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dalnolin.app.widget.TextView) bindings[11]
            , (android.view.View) bindings[24]
            , (com.dalnolin.app.widget.TextView) bindings[20]
            , (com.dalnolin.app.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            );
        // Clears the plain tag through which mapBindings recognised the root view.
        this.matchView.setTag(null);
        // Stores this binding on the root view under a keyed tag, so a later bind or
        // DataBindingUtil.getBinding call on the same view finds it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so hasPendingBindings returns true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x1, the single flag listed at the end
                // of the class.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock: requestRebind only schedules executeBindings, which takes the
        // same lock to read and clear the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the value drops back to zero only when
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is no tracked field, so every reported change is
        // ignored and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an invalidateAll on another
        // thread either lands before the read or leaves its bit for the next pass.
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
