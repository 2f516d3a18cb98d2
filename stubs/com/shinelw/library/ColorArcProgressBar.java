// Small working replacement for the ColorArcProgressBar library (com.shinelw.library), which is
// served by no registry here, written from this app's calls: only the members it uses.
// A 270 degree arc filled in proportion to the current value (0 to 100), with the value as text.
package com.shinelw.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * setCurrentValues clamps to 0–100 and redraws at once; onDraw sizes everything from the shorter
 * side, strokes at one twelfth of it, and truncates the shown percent.
 */
public class ColorArcProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float currentValue;

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentValues(float currentValue) {
        this.currentValue = Math.max(0, Math.min(100, currentValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        oval.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.rgb(67, 160, 71));
        canvas.drawArc(oval, 135, 270 * currentValue / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText((int) currentValue + "%", size / 2, size / 2 + size / 12, paint);
    }
}
