/*
 * Shows a bitmap scaled to fit and lays a movable, resizable crop rectangle over it, shading
 * everything outside. imageRect (the fitted image in view px) and cropRect are rebuilt whenever
 * the bitmap or the view size changes, which resets the crop to the default. A gesture picks a
 * mode on ACTION_DOWN and snapshots cropRect into startRect; each move rebuilds cropRect from that
 * snapshot plus the total offset, kept inside imageRect. getCroppedImage maps the rectangle back
 * to bitmap pixels using the ratio of bitmap size to displayed size.
 */
package com.galrono.totalvideoconverter.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ImageView;

import unnamed.Utils;

/**
 * An ImageView (always FIT_CENTER) with a crop rectangle the user moves by dragging inside it and
 * resizes by dragging near a corner. {@link #getCroppedImage()} returns the rectangle's pixels and
 * stores its position and size, in bitmap pixels, in Utils.cropX/cropY/cropWidth/cropHeight.
 */
public class CropImageView extends ImageView {

    /** Smallest crop side, in view px (limited to the displayed image size). */
    private static final float MIN_SIZE = 32f;
    /** A touch within this many view px of a corner (in x and y) grabs that corner. */
    private static final float CORNER_TOUCH = 40f;

    /**
     * The mode is chosen on ACTION_DOWN and kept until ACTION_UP or ACTION_CANCEL.
     */
    private static final int NONE = 0, MOVE = 1, TOP_LEFT = 2, TOP_RIGHT = 3,
            BOTTOM_LEFT = 4, BOTTOM_RIGHT = 5;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    /**
     * Drags are applied to this snapshot rather than step by step, so rounding never accumulates.
     * A drag clamped at an edge also recovers when the finger moves back.
     */
    private final RectF startRect = new RectF();

    /**
     * The bitmap is kept separately so the crop maps to its own pixel size.
     */
    private Bitmap bitmap;
    private int mode = NONE;
    private float downX, downY;

    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
        shadePaint.setColor(0x88000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        // Before layout the width is 0, so the rectangle stays empty until onSizeChanged rebuilds
        // it.
        resetCropRect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change, rotation included, discards the user's rectangle and restores the
        // default.
        resetCropRect();
    }

    /** The displayed image in view px, as FIT_CENTER lays it out inside the padding. */
    private boolean computeImageRect() {
        Drawable d = getDrawable();
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        // The drawable's intrinsic size is tried first; the bitmap's size is used when the
        // drawable reports none.
        int dw = d != null ? d.getIntrinsicWidth() : -1;
        int dh = d != null ? d.getIntrinsicHeight() : -1;
        if (bitmap != null && (dw <= 0 || dh <= 0)) {
            dw = bitmap.getWidth();
            dh = bitmap.getHeight();
        }
        if (bitmap == null || availW <= 0 || availH <= 0 || dw <= 0 || dh <= 0) {
            imageRect.setEmpty();
            return false;
        }
        // FIT_CENTER uses the smaller ratio so the whole image fits. For example, a 1000x500
        // bitmap in a 400x400 view with no padding gives scale 0.4 and a 400x200 image at top 100.
        float scale = Math.min(availW / dw, availH / dh);
        float w = dw * scale;
        float h = dh * scale;
        float left = getPaddingLeft() + (availW - w) / 2f;
        float top = getPaddingTop() + (availH - h) / 2f;
        imageRect.set(left, top, left + w, top + h);
        return true;
    }

    /** Puts the crop rectangle over 10%..90% of the displayed image in both directions. */
    private void resetCropRect() {
        if (computeImageRect()) {
            float iw = imageRect.width();
            float ih = imageRect.height();
            cropRect.set(imageRect.left + iw * 0.1f, imageRect.top + ih * 0.1f,
                    imageRect.left + iw * 0.9f, imageRect.top + ih * 0.9f);
        } else {
            cropRect.setEmpty();
        }
        invalidate();
    }

    /**
     * Returns the bitmap's pixels under the crop rectangle and stores the rectangle, in bitmap
     * pixels, in Utils.cropX, cropY, cropWidth and cropHeight. Returns null without a bitmap.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int x, y, right, bottom;
        if (imageRect.isEmpty() || cropRect.isEmpty()) {
            // Not laid out yet: the default rectangle, directly in bitmap pixels.
            x = Math.round(bw * 0.1f);
            y = Math.round(bh * 0.1f);
            right = Math.round(bw * 0.9f);
            bottom = Math.round(bh * 0.9f);
        } else {
            // Continuing the example: kx = 1000 / 400 = 2.5, so the default crop left of 40 view
            // px maps to x = 100, which is 10% of the bitmap.
            float kx = bw / imageRect.width();
            float ky = bh / imageRect.height();
            x = Math.round((cropRect.left - imageRect.left) * kx);
            y = Math.round((cropRect.top - imageRect.top) * ky);
            right = Math.round((cropRect.right - imageRect.left) * kx);
            bottom = Math.round((cropRect.bottom - imageRect.top) * ky);
        }
        // The clamps keep createBitmap inside the bitmap: x and y are at most the last pixel, and
        // width and height are at least 1 and end at the bitmap's edge.
        x = Math.max(0, Math.min(bw - 1, x));
        y = Math.max(0, Math.min(bh - 1, y));
        int w = Math.max(1, Math.min(bw, right) - x);
        int h = Math.max(1, Math.min(bh, bottom) - y);
        // These static fields are overwritten by every call on any instance, so they hold the most
        // recent crop.
        Utils.cropX = x;
        Utils.cropY = y;
        Utils.cropWidth = w;
        Utils.cropHeight = h;
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        // Four bands are drawn: full-width bands above and below, then left and right bands
        // between top and bottom. They never overlap, and the crop area itself stays unshaded.
        canvas.drawRect(0, 0, w, cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, w, h, shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty rectangle means no bitmap or no layout yet. Returning false lets the touch go
        // to other views.
        if (cropRect.isEmpty() || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = pickMode(x, y);
                if (mode == NONE) {
                    // Returning false on ACTION_DOWN means this view receives no further events
                    // from that gesture.
                    return false;
                }
                downX = x;
                downY = y;
                startRect.set(cropRect);
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) {
                    return false;
                }
                // The offset is measured from the down point, not the previous move, because
                // applyDrag starts from startRect.
                applyDrag(x - downX, y - downY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    /** The nearest corner within CORNER_TOUCH, else MOVE if inside the rectangle, else NONE. */
    private int pickMode(float x, float y) {
        float[] cx = {cropRect.left, cropRect.right, cropRect.left, cropRect.right};
        float[] cy = {cropRect.top, cropRect.top, cropRect.bottom, cropRect.bottom};
        int[] modes = {TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT};
        int best = NONE;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            float dx = Math.abs(x - cx[i]);
            float dy = Math.abs(y - cy[i]);
            // A corner qualifies only if the touch is within 40 px of it on both axes. Among
            // qualifying corners the smallest dx + dy wins, so on a small rectangle with
            // overlapping zones the nearest corner is picked. Any corner takes priority over MOVE.
            if (dx <= CORNER_TOUCH && dy <= CORNER_TOUCH && dx + dy < bestDist) {
                bestDist = dx + dy;
                best = modes[i];
            }
        }
        if (best != NONE) {
            return best;
        }
        return cropRect.contains(x, y) ? MOVE : NONE;
    }

    /** Sets cropRect from startRect and the total drag (dx, dy) since ACTION_DOWN. */
    private void applyDrag(float dx, float dy) {
        RectF s = startRect;
        RectF img = imageRect;
        // The minimum side is capped at the image size, so a very small displayed image still
        // leaves a valid clamp range.
        float minW = Math.min(MIN_SIZE, img.width());
        float minH = Math.min(MIN_SIZE, img.height());
        float l = s.left, t = s.top, r = s.right, b = s.bottom;
        if (mode == MOVE) {
            // A move keeps the size and clamps the position so the whole rectangle stays on the
            // image. For example, on an image spanning 0..400 with a crop width of 200, left can
            // range only over 0..200.
            l = clamp(s.left + dx, img.left, img.right - s.width());
            t = clamp(s.top + dy, img.top, img.bottom - s.height());
            r = l + s.width();
            b = t + s.height();
        } else {
            // A corner drag moves only the two edges meeting at that corner; the opposite edges
            // keep their startRect values. Each moved edge stays inside the image and at least
            // minW or minH from its fixed opposite edge.
            if (mode == TOP_LEFT || mode == BOTTOM_LEFT) {
                l = clamp(s.left + dx, img.left, r - minW);
            } else {
                r = clamp(s.right + dx, l + minW, img.right);
            }
            if (mode == TOP_LEFT || mode == TOP_RIGHT) {
                t = clamp(s.top + dy, img.top, b - minH);
            } else {
                b = clamp(s.bottom + dy, t + minH, img.bottom);
            }
        }
        cropRect.set(l, t, r, b);
    }
}
