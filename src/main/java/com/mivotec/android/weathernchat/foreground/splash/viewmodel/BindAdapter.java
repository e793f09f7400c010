/*
 * Data binding adapters that the binding framework calls for custom layout attributes, setting
 * text style, image and enabled state on views. The class is abstract and has only static methods,
 * so it is reached through these annotations and is never instantiated.
 */
package com.mivotec.android.weathernchat.foreground.splash.viewmodel;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

public abstract class BindAdapter {
    @BindingAdapter("textStyle")
    public static void setTextStyle(TextView textView, String type) {
        // Only the exact string "bold" selects bold, and every other value falls back to normal. A
        // null value throws NullPointerException from the string switch.
        switch (type) {
            case "bold":
                textView.setTypeface(null, Typeface.BOLD);
                break;
            default:
                textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    @BindingAdapter("imageDrawable")
    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView imageView, @DrawableRes int resource) {
        imageView.setImageResource(resource);
    }

    @BindingAdapter("enabled")
    public static void setEnabled(View v, boolean value) {
        // Recurses depth first, so a value set on a layout reaches every descendant and not just
        // its direct children.
        v.setEnabled(value);
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                setEnabled(child, value);
            }
        }
    }
}
