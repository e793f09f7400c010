/*
 * Binds a layout of fourteen theme entries and one OK button to a PreSetTheme data object and an
 * OnThemeTagClickListener. The two setters store a value, mark a dirty bit and request a rebind.
 * executeBindings then snapshots and clears the flags under the object lock, reads each entry's
 * icon, name and selection state from the data object, and pushes them into the views through
 * BindAdapter and the data binding adapters. Click listeners are attached on each bind that
 * follows invalidateAll. Every click is routed to _internalCallbackOnClick, which turns the
 * callback id into a theme index or the OK action and forwards it to the listener current at that
 * moment.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivotec.android.weathernchat.R;

/**
 * Extends the layout's binding base class, which holds the named views, and implements the click
 * Listener interface. Each OnClickListener built in the constructor with (this, id) reports back
 * through _internalCallbackOnClick with that id, so one method serves all fifteen clickable views.
 */
public class LayoutWelcomePageFragmentBindingImpl extends LayoutWelcomePageFragmentBinding implements com.mivotec.android.weathernchat.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings has no sub-binding slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, so mapBindings can still place them
     * in the slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.selectThemeTop goes to slot 58, the last of the 59 slots. The private constructor
        // hands that slot to the parent as a LinearLayout, so this number must agree with both the
        // 59 passed to mapBindings and that cast.
        sViewsWithIds.put(R.id.selectThemeTop, 58);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Theme name labels: the label in slot 5+4i shows theme index i, so mboundView13 is theme 2
     * (5+4*2) and mboundView57 is theme 13 (5+4*13). Each label also takes its text style from
     * that theme's selection state.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView45;
    @NonNull
    private final android.widget.TextView mboundView49;
    /**
     * Slot 5 is theme 0's label and mboundView9 below is theme 1's; the fields are listed in
     * alphabetical order, not theme order.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.TextView mboundView57;
    @NonNull
    private final android.widget.TextView mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback carries a source id fixed at construction. Id 1 belongs to selectOkBtn and ids
     * 2 to 15 belong to the theme containers, where the index sent to the listener is the id minus
     * 2. For example, mCallback9 sits on themeItemZrqg and sends index 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 is the only callback whose click calls onSelectOKButtonClick instead of
     * onThemeTagClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Bit 0x1 marks the click listener changed, 0x2 the data object changed and 0x4 a full rebind,
     * as the mapping at the end of the class records. Both words start with every bit set, but the
     * constructor's invalidateAll overwrites them before any bind runs. mDirtyFlags_1 is only
     * zeroed, in invalidateAll and executeBindings, and tested in hasPendingBindings.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 59-element array with the views it finds,
     * using the layout's binding tags for bound views and sViewsWithIds for slot 58. The private
     * constructor then unpacks that array.
     */
    public LayoutWelcomePageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root and slot 58 is selectThemeTop. Slots 2 to 57 form fourteen runs of four
     * (a RelativeLayout, two ImageViews and a TextView), and the TextView of run i, at 5+4i, is
     * theme i's label. Any change to the layout's view order has to move these indices together.
     */
    private LayoutWelcomePageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. This binding watches none, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[30]
            );
        // Clears the tag each bound view carried in the layout once the view has been captured, so
        // the binding marker no longer sits in the view's tag.
        this.avatar1.setTag(null);
        this.avatar10.setTag(null);
        this.avatar11.setTag(null);
        this.avatar12.setTag(null);
        this.avatar13.setTag(null);
        this.avatar14.setTag(null);
        this.avatar2.setTag(null);
        this.avatar3.setTag(null);
        this.avatar4.setTag(null);
        this.avatar5.setTag(null);
        this.avatar6.setTag(null);
        this.avatar7.setTag(null);
        this.avatar8.setTag(null);
        this.avatar9.setTag(null);
        // Slot 0 is the layout's root RelativeLayout; it gets no values in executeBindings, only
        // its tag cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.select1.setTag(null);
        this.select10.setTag(null);
        this.select11.setTag(null);
        this.select12.setTag(null);
        this.select13.setTag(null);
        this.select14.setTag(null);
        this.select2.setTag(null);
        this.select3.setTag(null);
        this.select4.setTag(null);
        this.select5.setTag(null);
        this.select6.setTag(null);
        this.select7.setTag(null);
        this.select8.setTag(null);
        this.select9.setTag(null);
        this.selectOkBtn.setTag(null);
        this.themeItemChjm.setTag(null);
        this.themeItemCjxq.setTag(null);
        this.themeItemCsts.setTag(null);
        this.themeItemCyar.setTag(null);
        this.themeItemDwmc.setTag(null);
        this.themeItemHhsj.setTag(null);
        this.themeItemKtsj.setTag(null);
        this.themeItemKxds.setTag(null);
        this.themeItemMhsg.setTag(null);
        this.themeItemQcmn.setTag(null);
        this.themeItemSxyj.setTag(null);
        this.themeItemXmfj.setTag(null);
        this.themeItemZrfg.setTag(null);
        this.themeItemZrqg.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 15);
        // Callbacks are created once per binding and reused. They read mClick only when clicked,
        // so replacing the listener later does not require attaching them again.
        mCallback9 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 9);
        mCallback13 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 14);
        mCallback7 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 12);
        mCallback10 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 10);
        mCallback2 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.mivotec.android.weathernchat.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind bit and schedules the first bind; until it runs, the views show
        // whatever the layout declares.
        invalidateAll();
    }

    /**
     * Marks every binding expression stale. This replaces the all-ones start values with only 0x4,
     * because that single bit makes executeBindings recompute every data-driven view (the 0x6
     * test) and attach all listeners (the 0x4 test).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
                mDirtyFlags_1 = 0x0L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several
        // changes made in a row fold into one bind pass.
        requestRebind();
    }

    /**
     * True while either flag word has any bit set, that is after a setter or invalidateAll and
     * before executeBindings clears them. The words are read under the same lock the writers use,
     * so the result never reflects a half-updated pair.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know the variable id. Id 1 is cast to
     * OnThemeTagClickListener and id 2 to PreSetTheme; a value of the wrong type for its id fails
     * that cast with a ClassCastException, while null is passed straight through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.mivotec.android.weathernchat.foreground.splash.callback.OnThemeTagClickListener) variable);
        }
        else if (2 == variableId) {
            setData((com.mivotec.android.weathernchat.foreground.splash.bean.PreSetTheme) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false, so a caller setting
            // variables generically can tell this layout does not declare them.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, marks bit 0x1 and notifies property 1. On its own, bit 0x1 fails both
     * tests in executeBindings, so no view changes; the new listener still takes effect because
     * _internalCallbackOnClick reads mClick on every click. Passing null makes later clicks do
     * nothing.
     */
    @Override
    public void setClick(@Nullable com.mivotec.android.weathernchat.foreground.splash.callback.OnThemeTagClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the data object and marks bit 0x2, which falls inside the 0x6 mask, so the next
     * executeBindings rereads every icon, name and selection from it. A null value resets all
     * views to the defaults described in executeBindings.
     */
    @Override
    public void setData(@Nullable com.mivotec.android.weathernchat.foreground.splash.bean.PreSetTheme Data) {
        this.mData = Data;
        synchronized(this) {
            // The new object is not compared with the old one, so setting the same object again
            // still recomputes and rewrites every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * With no observable fields registered, no field change can dirty this binding. Changes made
     * inside the PreSetTheme object reach the views only after setData or invalidateAll is called
     * again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes in three steps. It snapshots and clears the flags, computes every
     * value from the data object when the data or full-rebind bit is set and pushes those values
     * into the views, and attaches the click listeners only when the full-rebind bit is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one synchronized block means a setter that runs after
        // this point sets fresh bits and gets its own bind, instead of having its change swallowed
        // by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The listener and data are read once into locals, so every view in this pass is bound
        // from the same object even if a setter runs meanwhile.
        com.mivotec.android.weathernchat.foreground.splash.callback.OnThemeTagClickListener click = mClick;
        com.mivotec.android.weathernchat.foreground.splash.bean.PreSetTheme data = mData;
        // These starting values are what the views receive when data is null: nothing selected,
        // icon resource 0, null names and hasSelectedTags false, which disables the OK button.
        boolean dataIsSelected0 = false;
        boolean dataIsSelected1 = false;
        boolean dataIsSelected2 = false;
        boolean dataIsSelected3 = false;
        boolean dataIsSelected4 = false;
        boolean dataIsSelected5 = false;
        boolean dataIsSelected6 = false;
        boolean dataIsSelected7 = false;
        boolean dataIsSelected8 = false;
        boolean dataIsSelected9 = false;
        boolean dataIsSelected10 = false;
        boolean dataIsSelected11 = false;
        boolean dataIsSelected12 = false;
        boolean dataIsSelected13 = false;
        boolean dataHasSelectedTags = false;
        int dataThemeIcon0 = 0;
        int dataThemeIcon1 = 0;
        int dataThemeIcon2 = 0;
        int dataThemeIcon3 = 0;
        int dataThemeIcon4 = 0;
        int dataThemeIcon5 = 0;
        int dataThemeIcon6 = 0;
        int dataThemeIcon7 = 0;
        int dataThemeIcon8 = 0;
        int dataThemeIcon9 = 0;
        int dataThemeIcon10 = 0;
        int dataThemeIcon11 = 0;
        int dataThemeIcon12 = 0;
        int dataThemeIcon13 = 0;
        java.lang.String dataThemeName0 = null;
        java.lang.String dataThemeName1 = null;
        java.lang.String dataThemeName2 = null;
        java.lang.String dataThemeName3 = null;
        java.lang.String dataThemeName4 = null;
        java.lang.String dataThemeName5 = null;
        java.lang.String dataThemeName6 = null;
        java.lang.String dataThemeName7 = null;
        java.lang.String dataThemeName8 = null;
        java.lang.String dataThemeName9 = null;
        java.lang.String dataThemeName10 = null;
        java.lang.String dataThemeName11 = null;
        java.lang.String dataThemeName12 = null;
        java.lang.String dataThemeName13 = null;
        // Each style is later set to either "bold" or "normal" and is interpreted by
        // BindAdapter.setTextStyle.
        java.lang.String style0 = null;
        java.lang.String style1 = null;
        java.lang.String style2 = null;
        java.lang.String style3 = null;
        java.lang.String style4 = null;
        java.lang.String style5 = null;
        java.lang.String style6 = null;
        java.lang.String style7 = null;
        java.lang.String style8 = null;
        java.lang.String style9 = null;
        java.lang.String style10 = null;
        java.lang.String style11 = null;
        java.lang.String style12 = null;
        java.lang.String style13 = null;
        // Check-mark drawables for the select icons, resolved from R.drawable.ic_theme_select or
        // R.drawable.ic_theme_unselect.
        android.graphics.drawable.Drawable dataIsSelected0Select1Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected1Select2Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected2Select3Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected3Select4Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected4Select5Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected5Select6Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected6Select7Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected7Select8Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected8Select9Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected9Select10Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected10Select11Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected11Select12Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected12Select13Drawable = null;
        android.graphics.drawable.Drawable dataIsSelected13Select14Drawable = null;
        // Container backgrounds, resolved from R.drawable.shape_theme_selected or
        // R.drawable.shape_theme_normal.
        android.graphics.drawable.Drawable themeItemQcmnDataIsSelected0ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemSxyjDataIsSelected1ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemCyarDataIsSelected2ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemZrfgDataIsSelected3ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemMhsgDataIsSelected4ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemKtsjDataIsSelected5ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemCstsDataIsSelected6ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemZrqgDataIsSelected7ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemDwmcDataIsSelected8ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemChjmDataIsSelected9ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemKxdsDataIsSelected10ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemCjxqDataIsSelected11ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemHhsjDataIsSelected12ShapeThemeSelectedShapeThemeNormal = null;
        android.graphics.drawable.Drawable themeItemXmfjDataIsSelected13ShapeThemeSelectedShapeThemeNormal = null;

        // Runs when the data object changed (0x2) or a full rebind was requested (0x4). A
        // listener-only change (0x1) skips all value computation and view updates.
        if ((dirtyFlags & 0x6L) != 0) {





                // With null data the reads are skipped and the defaults stay. The branch choices
                // and drawable and style lines after this block still run, so a null data object
                // shows every theme as unselected rather than keeping the old values.
                if (data != null) {
                    // read data.isSelected(3)
                    dataIsSelected3 = data.isSelected(3);
                    // read data.themeName(2)
                    dataThemeName2 = data.themeName(2);
                    // read data.themeIcon(3)
                    dataThemeIcon3 = data.themeIcon(3);
                    // read data.themeIcon(11)
                    dataThemeIcon11 = data.themeIcon(11);
                    // read data.isSelected(7)
                    dataIsSelected7 = data.isSelected(7);
                    // read data.themeName(6)
                    dataThemeName6 = data.themeName(6);
                    // read data.themeIcon(12)
                    dataThemeIcon12 = data.themeIcon(12);
                    // read data.themeName(11)
                    dataThemeName11 = data.themeName(11);
                    // read data.isSelected(10)
                    dataIsSelected10 = data.isSelected(10);
                    // read data.themeIcon(6)
                    dataThemeIcon6 = data.themeIcon(6);
                    // read data.isSelected(4)
                    dataIsSelected4 = data.isSelected(4);
                    // read data.themeIcon(4)
                    dataThemeIcon4 = data.themeIcon(4);
                    // read data.themeName(3)
                    dataThemeName3 = data.themeName(3);
                    // read data.isSelected(0)
                    dataIsSelected0 = data.isSelected(0);
                    // read data.themeIcon(0)
                    dataThemeIcon0 = data.themeIcon(0);
                    // read data.themeName(10)
                    dataThemeName10 = data.themeName(10);
                    // read data.isSelected(8)
                    dataIsSelected8 = data.isSelected(8);
                    // read data.isSelected(13)
                    dataIsSelected13 = data.isSelected(13);
                    // read data.themeName(7)
                    dataThemeName7 = data.themeName(7);
                    // read data.themeIcon(9)
                    dataThemeIcon9 = data.themeIcon(9);
                    // read data.themeIcon(13)
                    dataThemeIcon13 = data.themeIcon(13);
                    // read data.themeIcon(5)
                    dataThemeIcon5 = data.themeIcon(5);
                    // read data.isSelected(1)
                    dataIsSelected1 = data.isSelected(1);
                    // read data.themeName(12)
                    dataThemeName12 = data.themeName(12);
                    // read data.themeName(4)
                    dataThemeName4 = data.themeName(4);
                    // read data.isSelected(12)
                    dataIsSelected12 = data.isSelected(12);
                    // read data.isSelected(9)
                    dataIsSelected9 = data.isSelected(9);
                    // read data.themeIcon(1)
                    dataThemeIcon1 = data.themeIcon(1);
                    // read data.themeIcon(8)
                    dataThemeIcon8 = data.themeIcon(8);
                    // read data.themeName(8)
                    dataThemeName8 = data.themeName(8);
                    // read data.isSelected(5)
                    dataIsSelected5 = data.isSelected(5);
                    // read data.themeName(1)
                    dataThemeName1 = data.themeName(1);
                    // read data.isSelected(2)
                    dataIsSelected2 = data.isSelected(2);
                    // read data.themeName(13)
                    dataThemeName13 = data.themeName(13);
                    // read data.themeIcon(2)
                    dataThemeIcon2 = data.themeIcon(2);
                    // read data.themeIcon(10)
                    dataThemeIcon10 = data.themeIcon(10);
                    // read data.themeName(5)
                    dataThemeName5 = data.themeName(5);
                    // read data.isSelected(6)
                    dataIsSelected6 = data.isSelected(6);
                    // read data.themeIcon(7)
                    dataThemeIcon7 = data.themeIcon(7);
                    // read data.isSelected(11)
                    dataIsSelected11 = data.isSelected(11);
                    // read data.hasSelectedTags()
                    dataHasSelectedTags = data.hasSelectedTags();
                    // read data.themeName(9)
                    dataThemeName9 = data.themeName(9);
                    // read data.themeName(0)
                    dataThemeName0 = data.themeName(0);
                }
            // Each theme's selection state adds one bit of a pair to the local flag word; for
            // example, theme 3 selected adds 0x4000 and unselected adds 0x2000. Only the local
            // copy changes here, since mDirtyFlags was already cleared under the lock.
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected3) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Theme 7 adds two bits on either branch; the number of bits differs between themes,
            // but each group chooses its bits only from that theme's isSelected value.
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected7) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected10) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x800000000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected4) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected0) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000000000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x200000000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected8) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x8000000000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected13) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected1) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected12) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected9) {
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected5) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected2) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected6) {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsSelected11) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x800000000000L;
                }
            }
                // Each theme yields three values from its selection state, with drawables loaded
                // through AppCompatResources using the target view's own context. For example,
                // isSelected(3) true gives select4 ic_theme_select, style3 "bold" and
                // themeItemZrfg shape_theme_selected; false gives ic_theme_unselect, "normal" and
                // shape_theme_normal.
                dataIsSelected3Select4Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select4.getContext(), dataIsSelected3 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                style3 = dataIsSelected3 ? "bold" : "normal";
                themeItemZrfgDataIsSelected3ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemZrfg.getContext(), dataIsSelected3 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                dataIsSelected7Select8Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select8.getContext(), dataIsSelected7 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                style7 = dataIsSelected7 ? "bold" : "normal";
                themeItemZrqgDataIsSelected7ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemZrqg.getContext(), dataIsSelected7 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                themeItemKxdsDataIsSelected10ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemKxds.getContext(), dataIsSelected10 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                dataIsSelected10Select11Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select11.getContext(), dataIsSelected10 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                style10 = dataIsSelected10 ? "bold" : "normal";
                themeItemMhsgDataIsSelected4ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemMhsg.getContext(), dataIsSelected4 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                dataIsSelected4Select5Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select5.getContext(), dataIsSelected4 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                style4 = dataIsSelected4 ? "bold" : "normal";
                // Theme 0 feeds style0, select1 and themeItemQcmn; select view and avatar numbers
                // are always one higher than the theme index they show.
                style0 = dataIsSelected0 ? "bold" : "normal";
                dataIsSelected0Select1Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select1.getContext(), dataIsSelected0 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                themeItemQcmnDataIsSelected0ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemQcmn.getContext(), dataIsSelected0 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                themeItemDwmcDataIsSelected8ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemDwmc.getContext(), dataIsSelected8 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                style8 = dataIsSelected8 ? "bold" : "normal";
                dataIsSelected8Select9Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select9.getContext(), dataIsSelected8 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                style13 = dataIsSelected13 ? "bold" : "normal";
                themeItemXmfjDataIsSelected13ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemXmfj.getContext(), dataIsSelected13 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                dataIsSelected13Select14Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select14.getContext(), dataIsSelected13 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                themeItemSxyjDataIsSelected1ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemSxyj.getContext(), dataIsSelected1 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                style1 = dataIsSelected1 ? "bold" : "normal";
                dataIsSelected1Select2Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select2.getContext(), dataIsSelected1 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                themeItemHhsjDataIsSelected12ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemHhsj.getContext(), dataIsSelected12 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                dataIsSelected12Select13Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select13.getContext(), dataIsSelected12 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                style12 = dataIsSelected12 ? "bold" : "normal";
                style9 = dataIsSelected9 ? "bold" : "normal";
                themeItemChjmDataIsSelected9ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemChjm.getContext(), dataIsSelected9 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                dataIsSelected9Select10Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select10.getContext(), dataIsSelected9 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                dataIsSelected5Select6Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select6.getContext(), dataIsSelected5 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                style5 = dataIsSelected5 ? "bold" : "normal";
                themeItemKtsjDataIsSelected5ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemKtsj.getContext(), dataIsSelected5 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                themeItemCyarDataIsSelected2ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemCyar.getContext(), dataIsSelected2 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                style2 = dataIsSelected2 ? "bold" : "normal";
                dataIsSelected2Select3Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select3.getContext(), dataIsSelected2 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                style6 = dataIsSelected6 ? "bold" : "normal";
                dataIsSelected6Select7Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select7.getContext(), dataIsSelected6 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                themeItemCstsDataIsSelected6ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemCsts.getContext(), dataIsSelected6 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
                dataIsSelected11Select12Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(select12.getContext(), dataIsSelected11 ? R.drawable.ic_theme_select : R.drawable.ic_theme_unselect);
                style11 = dataIsSelected11 ? "bold" : "normal";
                themeItemCjxqDataIsSelected11ShapeThemeSelectedShapeThemeNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(themeItemCjxq.getContext(), dataIsSelected11 ? R.drawable.shape_theme_selected : R.drawable.shape_theme_normal);
        }
        // Uses the same 0x6 test as the computation above, so views are written only in passes
        // where their values were just computed from the current data object.
        if ((dirtyFlags & 0x6L) != 0) {
            // Avatar n shows themeIcon(n-1); for example, avatar10 takes dataThemeIcon9. The calls
            // follow alphabetical field order, which is why avatar1 is followed by avatar10.
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar1, dataThemeIcon0);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar10, dataThemeIcon9);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar11, dataThemeIcon10);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar12, dataThemeIcon11);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar13, dataThemeIcon12);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar14, dataThemeIcon13);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar2, dataThemeIcon1);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar3, dataThemeIcon2);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar4, dataThemeIcon3);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar5, dataThemeIcon4);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar6, dataThemeIcon5);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar7, dataThemeIcon6);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar8, dataThemeIcon7);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageResource(this.avatar9, dataThemeIcon8);
            // Each label gets its name and then its style from the same theme index; label 13 is
            // theme 2, so it takes dataThemeName2 and style2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dataThemeName2);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView13, style2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, dataThemeName3);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView17, style3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, dataThemeName4);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView21, style4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, dataThemeName5);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView25, style5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, dataThemeName6);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView29, style6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, dataThemeName7);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView33, style7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, dataThemeName8);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView37, style8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, dataThemeName9);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView41, style9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView45, dataThemeName10);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView45, style10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView49, dataThemeName11);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView49, style11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataThemeName0);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView5, style0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView53, dataThemeName12);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView53, style12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView57, dataThemeName13);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView57, style13);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataThemeName1);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setTextStyle(this.mboundView9, style1);
            // select n shows the check-mark drawable for theme n-1; for example, select1 reflects
            // isSelected(0) and select10 reflects isSelected(9).
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select1, dataIsSelected0Select1Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select10, dataIsSelected9Select10Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select11, dataIsSelected10Select11Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select12, dataIsSelected11Select12Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select13, dataIsSelected12Select13Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select14, dataIsSelected13Select14Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select2, dataIsSelected1Select2Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select3, dataIsSelected2Select3Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select4, dataIsSelected3Select4Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select5, dataIsSelected4Select5Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select6, dataIsSelected5Select6Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select7, dataIsSelected6Select7Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select8, dataIsSelected7Select8Drawable);
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setImageDrawable(this.select9, dataIsSelected8Select9Drawable);
            // The OK button is enabled only while data.hasSelectedTags() returns true, and it is
            // disabled whenever data is null.
            com.mivotec.android.weathernchat.foreground.splash.viewmodel.BindAdapter.setEnabled(this.selectOkBtn, dataHasSelectedTags);
            // Containers are matched to themes by name, not by number: Qcmn 0, Sxyj 1, Cyar 2,
            // Zrfg 3, Mhsg 4, Ktsj 5, Csts 6, Zrqg 7, Dwmc 8, Chjm 9, Kxds 10, Cjxq 11, Hhsj 12,
            // Xmfj 13. These are the same indices their click callbacks send.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemChjm, themeItemChjmDataIsSelected9ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemCjxq, themeItemCjxqDataIsSelected11ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemCsts, themeItemCstsDataIsSelected6ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemCyar, themeItemCyarDataIsSelected2ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemDwmc, themeItemDwmcDataIsSelected8ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemHhsj, themeItemHhsjDataIsSelected12ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemKtsj, themeItemKtsjDataIsSelected5ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemKxds, themeItemKxdsDataIsSelected10ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemMhsg, themeItemMhsgDataIsSelected4ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemQcmn, themeItemQcmnDataIsSelected0ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemSxyj, themeItemSxyjDataIsSelected1ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemXmfj, themeItemXmfjDataIsSelected13ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemZrfg, themeItemZrfgDataIsSelected3ShapeThemeSelectedShapeThemeNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeItemZrqg, themeItemZrqgDataIsSelected7ShapeThemeSelectedShapeThemeNormal);
        }
        // Listeners are attached only on a full rebind (bit 0x4), which only invalidateAll sets.
        // The callbacks look up mClick when clicked, so setClick never needs this step to run
        // again.
        if ((dirtyFlags & 0x4L) != 0) {
            // selectOkBtn gets id 1, the OK action. Each container gets the callback whose id is
            // its theme index plus 2; for example, themeItemChjm (index 9) gets mCallback11.
            this.selectOkBtn.setOnClickListener(mCallback1);
            this.themeItemChjm.setOnClickListener(mCallback11);
            this.themeItemCjxq.setOnClickListener(mCallback13);
            this.themeItemCsts.setOnClickListener(mCallback8);
            this.themeItemCyar.setOnClickListener(mCallback4);
            this.themeItemDwmc.setOnClickListener(mCallback10);
            this.themeItemHhsj.setOnClickListener(mCallback14);
            this.themeItemKtsj.setOnClickListener(mCallback7);
            this.themeItemKxds.setOnClickListener(mCallback12);
            this.themeItemMhsg.setOnClickListener(mCallback6);
            this.themeItemQcmn.setOnClickListener(mCallback2);
            this.themeItemSxyj.setOnClickListener(mCallback3);
            this.themeItemXmfj.setOnClickListener(mCallback15);
            this.themeItemZrfg.setOnClickListener(mCallback5);
            this.themeItemZrqg.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.mivotec.android.weathernchat.foreground.splash.callback.OnThemeTagClickListener click = mClick;



        // Dispatches on the id the callback was built with: id 1 calls onSelectOKButtonClick and
        // ids 2 to 15 call onThemeTagClick(id - 2). An id outside 1 to 15 matches no case and the
        // click is dropped, as is any click while no listener is set. The clicked View argument is
        // not passed on.
        switch(sourceId) {
            // Id 15 comes from themeItemXmfj and sends index 13, the highest theme index.
            case 15: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // The null check tests the local copy, so the listener that passed the check is
                // the one that gets called.
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(13);
                }
                break;
            }
            case 9: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(7);
                }
                break;
            }
            case 13: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(11);
                }
                break;
            }
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(6);
                }
                break;
            }
            case 14: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(12);
                }
                break;
            }
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(5);
                }
                break;
            }
            case 11: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(9);
                }
                break;
            }
            case 12: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(10);
                }
                break;
            }
            case 10: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(8);
                }
                break;
            }
            // Id 2 comes from themeItemQcmn and sends index 0, the lowest theme index.
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(0);
                }
                break;
            }
            // Id 1 comes from selectOkBtn and is the only case that sends no theme index.
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onSelectOKButtonClick();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(4);
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(3);
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(2);
                }
                break;
            }
            // Id 3 comes from themeItemSxyj and sends index 1.
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onThemeTagClick(1);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
