/*
 * Connects two text views of the newer welcome layout to an OnSplashListener: clicking the first
 * calls onStart and clicking the second calls onSkip. The constructor collects three views with
 * mapBindings and creates one click callback per text view, with source ids 1 and 2. It then calls
 * invalidateAll so the first executeBindings attaches the callbacks. Pending work is kept as bits
 * in mDirtyFlags under synchronized(this): 0x4 means attach the listeners, and 0x1 is set by
 * setClick. The callbacks read mClick only when a click happens, so swapping the listener needs no
 * re-attachment.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutWelcomePageFragmentNewBindingImpl extends LayoutWelcomePageFragmentNewBinding implements com.mivotec.android.weathernchat.generated.callback.OnClickListener.Listener {

    /**
     * Both null, so mapBindings gets no included layouts and no id table for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Filled from bindings[2]; its clicks arrive with source id 2 and call onSkip, while
     * mboundView1 from bindings[1] uses id 1 and onStart.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public LayoutWelcomePageFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the returned array: index 0 is the content RelativeLayout, and 1 and 2
        // are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutWelcomePageFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.welcomeFragmentNewViewContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 2);
        // Without this, bit 0x4 would never be set and executeBindings would never attach the
        // click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 rather than adding to them.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setClick((com.mivotec.android.weathernchat.foreground.splash.callback.OnSplashListener) variable);
        }
        else if (2 == variableId) {
            setData((com.mivotec.android.weathernchat.foreground.splash.bean.PreSetTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Besides storing the listener, marks 0x1, notifies observers of property 1 and requests a
     * rebind.
     */
    public void setClick(@Nullable com.mivotec.android.weathernchat.foreground.splash.callback.OnSplashListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the field: no dirty bit is set and no rebind is requested.
     */
    public void setData(@Nullable com.mivotec.android.weathernchat.foreground.splash.bean.PreSetTheme Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivotec.android.weathernchat.foreground.splash.callback.OnSplashListener click = mClick;

        // Only 0x4 attaches listeners. After setClick alone, dirtyFlags is 0x1 and this is
        // skipped; the callbacks already attached keep working because they read the new mClick.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback16);
            this.mboundView2.setOnClickListener(mCallback17);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.mivotec.android.weathernchat.foreground.splash.callback.OnSplashListener click = mClick;
        boolean clickJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onStart();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSkip();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
