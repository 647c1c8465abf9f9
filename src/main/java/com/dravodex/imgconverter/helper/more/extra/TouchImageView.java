/*
 * Shows a picture fitted and centred in the view, then lets the user pinch-zoom it and drag it
 * while zoomed. zoomMatrix collects every pinch scale and drag offset, and scale tracks the total
 * zoom. applyZoom recomputes the fit from the drawable and view sizes and then applies zoomMatrix
 * on top, so a resize or gesture always redraws from both.
 */
package com.dravodex.imgconverter.helper.more.extra;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that zooms with two fingers (1x to 5x) and pans the zoomed image with one. */
public final class TouchImageView extends AppCompatImageView {
    public final Matrix zoomMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    /**
     * Total zoom, kept between 1 and 5 by onScale; applyZoom treats exactly 1 as "not zoomed".
     */
    public float scale = 1f;
    /**
     * Last pointer position, used to turn each move into a pan delta.
     */
    public float lastX;
    public float lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new total is clamped and only the remaining ratio is applied. Example: at
                // scale 4 with a gesture factor of 1.5, 6 is clamped to 5, so factor is 5/4 =
                // 1.25.
                float next = Math.max(1f, Math.min(5f, scale * detector.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    /** The fitted picture with the zoom applied on top of it. */
    public final void applyZoom() {
        if (getDrawable() == null) {
            return;
        }
        // Back at 1x, any leftover pan is dropped, so the picture snaps back to its fitted place.
        if (scale == 1f) {
            zoomMatrix.reset();
        }
        Matrix fit = new Matrix();
        android.graphics.RectF src = new android.graphics.RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        android.graphics.RectF dst = new android.graphics.RectF(0, 0, getWidth(), getHeight());
        // The fit is rebuilt on every call from the current view size, so it follows resizes; the
        // zoom is applied after it, in view coordinates.
        fit.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        fit.postConcat(zoomMatrix);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(fit);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag pans only when zoomed in, not during a pinch, and with a single finger.
                if (scale > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyZoom();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger lifts, tracking moves to the other of the first two pointers.
                // Example: index 0 lifts, so pointer 1's position becomes the new base, and the
                // next move does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Consuming every event keeps this view receiving the rest of the gesture.
        return true;
    }
}
