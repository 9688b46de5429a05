/*
 * Builds its background in code: setShapeSolidColor only stores a fill colour, and setUseShape
 * turns it into a rounded rectangle with 4 dp corners and sets that as the background. A colour
 * set after setUseShape shows only after setUseShape is called again. Both methods return this for
 * chaining.
 */
package com.gw.listen.free.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button drawn on a rounded shape: setShapeSolidColor picks the fill, setUseShape applies it
 * as the background.
 */
public class SuperButton extends AppCompatTextView {

    private static final float CORNER_DP = 4f;

    private int solidColor = Color.TRANSPARENT;

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public SuperButton setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(CORNER_DP * getResources().getDisplayMetrics().density);
        shape.setColor(solidColor);
        setBackground(shape);
        return this;
    }
}
