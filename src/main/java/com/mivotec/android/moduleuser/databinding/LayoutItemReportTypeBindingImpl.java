/*
 * Concrete binding for the report-type item. The constructor maps the inflated tree into two
 * slots, keeps the root ConstraintLayout and passes the TextView up to the base class.
 * mDirtyFlags, guarded by synchronized(this), records whether a rebind is pending. invalidateAll
 * sets it and schedules a rebind, and executeBindings only clears it, since no view is updated
 * there.
 */
package com.mivotec.android.moduleuser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.moduleuser.R;

public class LayoutItemReportTypeBindingImpl extends LayoutItemReportTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 of the bindings array holds tvReportType and slot 0 the root, hence the count of
        // 2 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReportType, 1);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public LayoutItemReportTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemReportTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared first, then setRootTag tags root with this binding.
        mboundView0.setTag(null);
        setRootTag(root);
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
        // Every variable id is accepted and nothing is stored.
        boolean variableSet = true;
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
}
