// Small working replacement for the ArcProgressStackView library (com.gigamole.library), which is
// served by no registry here, written from this app's calls: only the members it uses.
// One ring per model, outermost first: its background colour all round, then its progress colour
// over progress percent of the ring, and its title at the ring's top. animateProgress grows every
// ring from 0 to its progress.
package com.gigamole.library;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class ArcProgressStackView extends View {
    private final ArrayList<Model> models = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * One animator for the view's life, so listeners set after animateProgress still hear it.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float fraction = 1f;

    /**
     * Reads none of the view's own XML attributes from attrs, unlike the library, which takes
     * styling and animation settings from them.
     */
    public ArcProgressStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        text.setColor(Color.WHITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void setModels(ArrayList<Model> models) {
        this.models.clear();
        this.models.addAll(models);
        invalidate();
    }

    public void animateProgress() {
        animator.start();
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (models.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float ring = size / 2 / (models.size() + 1);
        paint.setStrokeWidth(ring * 0.8f);
        for (int i = 0; i < models.size(); i++) {
            Model model = models.get(i);
            float inset = ring * (i + 0.5f);
            oval.set(inset, inset, size - inset, size - inset);
            paint.setColor(model.bgColor);
            canvas.drawArc(oval, 0, 360, false, paint);
            paint.setColor(model.progressColor);
            canvas.drawArc(oval, -90, 360 * model.progress / 100 * fraction, false, paint);
            text.setTextSize(ring / 2);
            canvas.drawText(model.title, size / 2 + ring / 2, inset + ring / 5, text);
        }
    }

    public static class Model {
        final String title;
        final float progress;
        final int bgColor;
        final int progressColor;

        public Model(String title, float progress, int bgColor, int progressColor) {
            this.title = title;
            this.progress = progress;
            this.bgColor = bgColor;
            this.progressColor = progressColor;
        }
    }
}
