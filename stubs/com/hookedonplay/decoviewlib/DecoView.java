// Small working replacement for the DecoView chart library (com.hookedonplay.decoviewlib), which is
// served by no registry here, written from this app's calls: only the members it uses.
// Each series is an arc over the configured angle, filled in proportion to its value within its
// range; an event moves a series to a new value after the event's delay, over its spin duration.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    private final List<SeriesItem> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int totalAngle = 360;
    private int rotateAngle = 0;

    /**
     * Reads none of the chart's XML attributes from attrs, unlike the library, whose dv_
     * attributes set such things as line width.
     */
    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void deleteAll() {
        series.clear();
        invalidate();
    }

    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = totalAngle;
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(final DecoEvent event) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                final SeriesItem item = series.get(event.index);
                ValueAnimator animator = ValueAnimator.ofFloat(item.value, event.value);
                animator.setDuration(item.spinDuration);
                if (item.interpolator != null) {
                    animator.setInterpolator(item.interpolator);
                }
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        item.value = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.start();
            }
        }, event.delay);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the gap of a partial track sits at the bottom, turned by rotateAngle
        float start = 90 + (360 - totalAngle) / 2f + rotateAngle;
        for (SeriesItem item : series) {
            float inset = item.lineWidth / 2;
            oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
            float sweep = totalAngle * (item.value - item.min) / (item.max - item.min);
            if (sweep <= 0 && !item.showPointWhenEmpty) {
                continue;
            }
            paint.setColor(item.color);
            paint.setStrokeWidth(item.lineWidth);
            paint.setStrokeCap(item.capRounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            canvas.drawArc(oval, start, item.spinClockwise ? sweep : -sweep, false, paint);
        }
    }
}
