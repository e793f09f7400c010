/*
 * Builds and shows a dialog anchored to the bottom of the screen, holding a non-cyclic wheel
 * picker over a list of remind rules. showAlert inflates the layout, fills the wheel and wires the
 * two buttons to the listener, then returns the dialog already shown. The listener must be
 * non-null because both button handlers call it.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.pickerview.ArrayWheelAdapter;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.pickerview.WheelView;
import com.mivotec.weather.modulesharedsource.base.model.RemindRule;

import java.util.List;

public class CustomBottomWheel {
    private Context context;

    public CustomBottomWheel(Context context) {
        this.context = context;
    }

    public Dialog showAlert(final List<RemindRule> mList, OnPickerSelectListener onPickerSelectListener) {
        /** 获取Dialog布局 */
        final Dialog dlg = new Dialog(context, R.style.bottom_picker_dialog_style);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.custom_bottom_wheel_layout, null);
        // An oversized minimum width makes the content stretch as wide as the dialog window
        // allows.
        layout.setMinimumWidth(10000);

        /** 对Dialog布局中的控件处理 */
        TextView tvCancel = layout.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> {
            onPickerSelectListener.onCancel();
            dlg.dismiss();
        });

        TextView tvSure = layout.findViewById(R.id.tvSure);
        WheelView mWheelView = layout.findViewById(R.id.mWheelView);

        // Nine rows are visible with double line spacing, and the centre row, which is the
        // selection, gets its own colour.
        mWheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.wheel_selected_color));
        mWheelView.setCyclic(false);
        mWheelView.setLineSpacingMultiplier(2);
        mWheelView.setItemsVisible(9);
        mWheelView.setAdapter(new ArrayWheelAdapter<>(mList, mList.size()));

        tvSure.setOnClickListener(v -> {
            // Reports the wheel's current index rather than the rule itself, so callers look the
            // rule up in the list they passed.
            onPickerSelectListener.onSelectItem(mWheelView.getCurrentItem());
            dlg.dismiss();
        });

        /** 获取dialog窗口对象*/
        Window window = dlg.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(params);
        // Touching outside dismisses the dialog without calling onCancel, so onCancel fires only
        // from the cancel button.
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
        return dlg;
    }

    public interface OnPickerSelectListener {
        void onSelectItem(int selectPos);
        void onCancel();
    }
}
