package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sylevo.cp365.R;

/**
 * Horizontal ruler. A fixed centre mark shows the value; dragging slides the scale under it, one
 * unit a tick, between 0 and the maximum. Every modType-th tick is long and labelled with
 * value / modType. The listener hears each new whole value.
 */
public class TuneWheel extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private static final int LINE_SPACE_DP = 10;

    private int mValue;
    private int mMaxValue = 100;
    private int mModType = 10;
    /** How far the scale has been dragged past mValue, in pixels (less than one tick). */
    private float mOffset;
    private float mLastX;
    private final float mDensity;
    private final int mLineSpace;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener mListener;

    public TuneWheel(Context context) {
        this(context, null);
    }

    public TuneWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuneWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mLineSpace = Math.round(LINE_SPACE_DP * mDensity);
        mLinePaint.setColor(getResources().getColor(R.color.text_gray));
        mLinePaint.setStrokeWidth(mDensity);
        mMarkPaint.setColor(getResources().getColor(R.color.main_color));
        mMarkPaint.setStrokeWidth(2 * mDensity);
        mTextPaint.setColor(getResources().getColor(R.color.text_dark));
        mTextPaint.setTextSize(12 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * value: the starting value in units; max: the largest value; modType: ticks between two
     * labelled ticks.
     */
    public void initViewParam(int value, int max, int modType) {
        mMaxValue = max;
        mModType = modType;
        mValue = clamp(value);
        mOffset = 0;
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private int clamp(long value) {
        return (int) Math.max(0, Math.min(mMaxValue, value));
    }

    private void moveBy(int steps) {
        int value = clamp((long) mValue + steps);
        if (value != mValue) {
            mValue = value;
            if (mListener != null) {
                mListener.onValueChange(mValue);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left brings larger values under the mark.
                mOffset += mLastX - x;
                mLastX = x;
                int steps = (int) (mOffset / mLineSpace);
                if (steps != 0) {
                    mOffset -= steps * mLineSpace;
                    moveBy(steps);
                }
                if ((mValue == 0 && mOffset < 0) || (mValue == mMaxValue && mOffset > 0)) {
                    mOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the nearest tick.
                moveBy(Math.round(mOffset / mLineSpace));
                mOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float centre = width / 2f;
        int half = width / 2 / mLineSpace + 2;
        for (int i = -half; i <= half; i++) {
            long value = (long) mValue + i;
            if (value < 0 || value > mMaxValue) {
                continue;
            }
            float x = centre + i * mLineSpace - mOffset;
            if (mModType > 0 && value % mModType == 0) {
                canvas.drawLine(x, 0, x, height * 0.5f, mLinePaint);
                canvas.drawText(String.valueOf(value / mModType), x,
                        height * 0.5f + mTextPaint.getTextSize() * 1.2f, mTextPaint);
            } else {
                canvas.drawLine(x, 0, x, height * 0.25f, mLinePaint);
            }
        }
        canvas.drawLine(centre, 0, centre, height * 0.6f, mMarkPaint);
    }
}
