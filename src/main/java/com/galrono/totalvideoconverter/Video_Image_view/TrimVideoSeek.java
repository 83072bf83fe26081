/*
 * Draws a two-handle trim bar and turns touches into a millisecond range [left, right] for one
 * listener. The handle setters and drags report through rangeChanged, which notifies and then
 * redraws. setMaxValue rescales and trims the range without notifying. onVideoStarted and
 * onVideoPaused drive a self-reposting Runnable that moves a marker by elapsed uptime every 30 ms
 * and stops it at the right handle. Touches are refused while slicing is blocked or the view is
 * disabled.
 */
package com.galrono.totalvideoconverter.Video_Image_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A range bar with two handles over a clip, all values in milliseconds. The user drags the
 * handles to pick [left, right]; the handles stay at least {@code minDiff} apart. While the video
 * plays, a marker line runs from the start position toward the right handle.
 *
 * <p>x pixels map linearly to values over the width minus {@link #HANDLE_PAD} on each side:
 * value = round(max * (x - pad) / (width - 2 * pad)), clamped to [0, max].
 */
public class TrimVideoSeek extends View {

    /** Half the width of a handle, in px. Also the inset of the track on each side. */
    private static final int HANDLE_PAD = 24;
    /**
     * onMeasure converts this to px and rounds to the nearest pixel: at density 2.0 it gives 96
     * px.
     */
    private static final int HEIGHT_DP = 48;
    /**
     * A 30 ms interval gives roughly 33 marker redraws a second.
     */
    private static final int MARKER_FRAME_MS = 30;

    public interface OnRangeChangeListener {
        void onRangeChanged(int curr_min_pos, int curr_max_pos);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnRangeChangeListener listener;
    private int maxValue;
    private int leftProgress;
    private int rightProgress;
    private int minDiff;
    private boolean sliceBlocked;

    /** 0 = none, 1 = left handle, 2 = right handle. */
    private int dragging;

    private boolean markerVisible;
    private boolean playing;
    private int markerStartMs;
    private long markerStartTime;
    private int markerPosition;

    /**
     * Each tick recomputes the position from uptime rather than adding a step, so late ticks don't
     * make it drift. For example, a start at 5000 ms with 1200 ms elapsed gives 6200. Once the
     * position reaches rightProgress it is pinned there and the tick stops reposting.
     */
    private final Runnable markerTick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            long elapsed = SystemClock.uptimeMillis() - markerStartTime;
            long pos = markerStartMs + elapsed;
            // The check reads the current rightProgress, so moving the right handle during
            // playback moves the point where the marker stops.
            if (pos >= rightProgress) {
                markerPosition = rightProgress;
                playing = false;
            } else {
                markerPosition = (int) pos;
                postDelayed(this, MARKER_FRAME_MS);
            }
            invalidate();
        }
    };

    public TrimVideoSeek(Context context) {
        super(context);
        init();
    }

    public TrimVideoSeek(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        trackPaint.setColor(Color.GRAY);
        rangePaint.setColor(Color.parseColor("#FF4081"));
        handlePaint.setColor(Color.DKGRAY);
        markerPaint.setColor(Color.YELLOW);
        markerPaint.setStrokeWidth(3f);
    }

    public void setSeekBarChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A negative max becomes 0. Then right, and after it left, are pulled down so that left <=
     * right <= max. For example, left 8000 and right 9000 with a new max of 5000 give 5000 for
     * both. The listener is not called.
     */
    public void setMaxValue(int max) {
        maxValue = Math.max(0, max);
        rightProgress = Math.min(rightProgress, maxValue);
        leftProgress = Math.min(leftProgress, rightProgress);
        invalidate();
    }

    /**
     * This clamps only to [0, max]; the minDiff gap to the other handle is applied only during
     * drags.
     */
    public void setLeftProgress(int value) {
        leftProgress = clamp(value, 0, maxValue);
        rangeChanged();
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public void setRightProgress(int value) {
        rightProgress = clamp(value, 0, maxValue);
        rangeChanged();
    }

    /** Tells the listener the range, whether a handle was set or dragged, and redraws. */
    private void rangeChanged() {
        if (listener != null) {
            listener.onRangeChanged(leftProgress, rightProgress);
        }
        invalidate();
    }

    /**
     * A negative gap becomes 0, which lets the handles meet.
     */
    public void setProgressMinDiff(int minDiff) {
        this.minDiff = Math.max(0, minDiff);
    }

    /**
     * Clearing dragging ends any drag in progress, so after unblocking, moves from the old gesture
     * are refused until a new ACTION_DOWN.
     */
    public void setSliceBlocked(boolean blocked) {
        sliceBlocked = blocked;
        if (blocked) {
            dragging = 0;
        }
    }

    /** Starts the playback marker at startMs; it advances with elapsed time up to the right handle. */
    public void onVideoStarted(int startMs) {
        // Removing a pending tick first keeps a second call from running two ticks at once.
        removeCallbacks(markerTick);
        markerStartMs = startMs;
        markerStartTime = SystemClock.uptimeMillis();
        markerPosition = startMs;
        markerVisible = true;
        playing = true;
        post(markerTick);
        invalidate();
    }

    /** Stops and hides the playback marker. */
    public void onVideoPaused() {
        playing = false;
        markerVisible = false;
        removeCallbacks(markerTick);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(markerTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width takes whatever the parent offers. Height asks for 48 dp, and resolveSize lets an
        // exact or smaller at-most spec win.
        int height = (int) (HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * This is the inverse of xToValue. With no max, or a view too narrow for the insets, every
     * value maps to the left inset.
     */
    private float valueToX(int value) {
        float usable = getWidth() - 2 * HANDLE_PAD;
        if (maxValue <= 0 || usable <= 0) {
            return HANDLE_PAD;
        }
        return HANDLE_PAD + usable * value / (float) maxValue;
    }

    private int xToValue(float x) {
        int usable = getWidth() - 2 * HANDLE_PAD;
        if (usable <= 0) {
            return 0;
        }
        // The double arithmetic keeps maxValue times pixels from overflowing int. For example,
        // with width 648 (usable 600), max 60000 and x 324: 60000 * 300 / 600 = 30000. Touches in
        // the insets clamp to 0 or to max.
        long value = Math.round((double) maxValue * (x - HANDLE_PAD) / usable);
        return (int) Math.max(0, Math.min(maxValue, value));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float leftX = valueToX(leftProgress);
        float rightX = valueToX(rightProgress);
        // The track and the selected range fill the middle half of the height; the handles span
        // the full height.
        canvas.drawRect(HANDLE_PAD, h / 4f, getWidth() - HANDLE_PAD, h * 3f / 4f, trackPaint);
        canvas.drawRect(leftX, h / 4f, rightX, h * 3f / 4f, rangePaint);
        // The left handle is drawn left of its x and the right handle right of its x, so neither
        // covers the range, even when both values are equal.
        canvas.drawRect(leftX - HANDLE_PAD, 0, leftX, h, handlePaint);
        canvas.drawRect(rightX, 0, rightX + HANDLE_PAD, h, handlePaint);
        if (markerVisible) {
            float mx = valueToX(markerPosition);
            canvas.drawLine(mx, 0, mx, h, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sliceBlocked || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - valueToX(leftProgress));
                float dr = Math.abs(x - valueToX(rightProgress));
                // The nearer handle wins. On a tie, such as overlapping handles, a touch at or
                // left of them takes the left handle and anything else takes the right, so the
                // pair can be pulled apart in either direction.
                if (dl < dr || (dl == dr && x <= valueToX(leftProgress))) {
                    dragging = 1;
                } else {
                    dragging = 2;
                }
                // This keeps a scrolling parent from taking over the drag.
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    return false;
                }
                int value = xToValue(x);
                if (dragging == 1) {
                    // Left stays at or below right - minDiff: right 10000 with minDiff 1000 caps
                    // left at 9000. The max(0, ...) keeps that cap non-negative when right <
                    // minDiff.
                    leftProgress = clamp(value, 0, Math.max(0, rightProgress - minDiff));
                } else {
                    // Right stays at or above left + minDiff, and that floor is capped at max so
                    // the bounds cannot invert when left is near the end.
                    rightProgress = clamp(value, Math.min(maxValue, leftProgress + minDiff), maxValue);
                }
                rangeChanged();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
            default:
                return true;
        }
    }
}
