package com.PrilaTra.book;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the UI as a person would: touches go to the window at the view's place on screen.
 */
public final class Ui {

    /**
     * Runs the main looper until done holds, or 10 s have passed.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        run(done, 10_000);
    }

    /**
     * Runs the main looper for the given time, so that posted work and background results land.
     */
    public static void settle(long millis) throws InterruptedException {
        run(() -> false, millis);
    }

    private static void run(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /**
     * A touch down and up at the view's centre, sent to its window.
     */
    public static void tap(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(200);
    }
}
