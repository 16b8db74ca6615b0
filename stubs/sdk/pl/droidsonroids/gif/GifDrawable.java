package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-gif-drawable's GifDrawable (whose native decoder exists only on devices):
 * it draws the still picture it wraps, one frame, so a play ends at once and tells its listeners
 * that loop 0 completed.
 */
public class GifDrawable extends Drawable implements Animatable {
    private final Drawable frame;
    private final List<AnimationListener> listeners = new ArrayList<>();

    public GifDrawable(Drawable frame) {
        this.frame = frame;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Plays the animation from its first frame. */
    public void reset() {
        start();
    }

    @Override
    public void start() {
        invalidateSelf();
        for (AnimationListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationCompleted(0);
        }
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        frame.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frame.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        frame.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frame.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return frame.getOpacity();
    }
}
