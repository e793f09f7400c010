/*
 * Concrete binding for the welcome layout. It finds the four views in one pass over the inflated
 * tree and keeps a single dirty flag, which invalidation sets and running the bindings clears.
 * Nothing is bound from data, so executing bindings only clears that flag, and hasPendingBindings
 * turns false after the first pass.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivotec.android.weathernchat.R;

public class LayoutWelcomePageFragmentNewViewPaperBindingImpl extends LayoutWelcomePageFragmentNewViewPaperBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its slot in the array that mapBindings fills, and slot 0 is the
        // root, so the pager lands at 1 and the skip text at 4, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.welcome_fragment_new_view_paper, 1);
        sViewsWithIds.put(R.id.welcome_fragment_new_indicator, 2);
        sViewsWithIds.put(R.id.welcome_fragment_new_enter, 3);
        sViewsWithIds.put(R.id.welcome_fragment_new_skip, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutWelcomePageFragmentNewViewPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutWelcomePageFragmentNewViewPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is tracked, which is also why
        // onFieldChange reports no change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.mivotec.android.weathernchat.foreground.splash.view.BannerIndicator) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag, then setRootTag stores this binding on the root so
        // it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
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
            // Nothing is stored; the value is ignored and true comes back for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
