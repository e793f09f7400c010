/*
 * Binds layout_sundial_live_info_edit, a LinearLayout root holding a CheckBox and a TextView, with
 * no variables or observed fields. The constructor gathers views into slots by id, passes slots 1
 * and 2 to the parent class, and then marks itself dirty so a binding pass is scheduled.
 * executeBindings only resets the dirty flags, since nothing is computed.
 */
package com.mivotec.android.weathernchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.weathernchat.R;

public class LayoutSundialLiveInfoEditBindingImpl extends LayoutSundialLiveInfoEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // CheckBox goes to slot 1 and TextView to slot 2, with the root in slot 0, which is why
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.cbLiveInfoEdit, 1);
        sViewsWithIds.put(R.id.tvLiveInfoEdit, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutSundialLiveInfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSundialLiveInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the parent constructor expects: CheckBox first, then
        // TextView.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared and then replaced with this binding, so the binding can later
        // be found from its root view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass; hasPendingBindings stays true
        // until executeBindings runs.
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

    /**
     * Returns true for any variable id and stores nothing; no state of this class changes.
     */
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until invalidateAll in the constructor replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
