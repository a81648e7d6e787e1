/*
 * Helpers reached through one shared instance that is built lazily. They start a BackgroundTask
 * after handing it to a listener, post work to the UI thread, turn raw touches or plain clicks
 * into OnViewClickListener calls, and scale bitmaps. The instance owns a single Handler on the
 * main looper, so UI posts land on the main thread whichever thread calls them.
 */
package com.CustomLib.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.CustomLib.callback.BackgroundTask;
import com.CustomLib.callback.BackgroundTaskCallback;
import com.CustomLib.callback.OnViewClickListener;
import com.CustomLib.callback.TaskCreatedListener;
import com.CustomLib.callback.UiAction;

/**
 * Shared helpers for background work, the UI thread, touch handling and bitmaps.
 */
public class CommonUtils {

    private static CommonUtils instance;
    /**
     * Bound to the main looper rather than the current thread's looper, so building the instance
     * off the UI thread still gives UI-thread posts.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads racing on the first call cannot each build an instance.
     */
    public static synchronized CommonUtils getInstance() {
        if (instance == null)
            instance = new CommonUtils();
        return instance;
    }

    /**
     * Hands the new task to the listener before starting it, so the caller can cancel it.
     */
    public void runBackgroundTask(BackgroundTaskCallback callback, TaskCreatedListener listener) {
        BackgroundTask task = new BackgroundTask(callback);
        // Runs synchronously on the caller's thread, so the listener already holds the task when
        // execute() starts it.
        listener.onTaskCreated(task);
        // AsyncTask requires execute() to be called on the UI thread, and a task can be executed
        // only once.
        task.execute();
    }

    public void runOnUiThread(final UiAction action) {
        // Always posted, even when called on the UI thread, so the action runs after the current
        // message rather than inline.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                action.run();
            }
        });
    }

    /**
     * The view shows pressed while touched. onViewClick fires when the touch is released on the view.
     */
    public void setPressListener(View view, final OnViewClickListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The coordinates are relative to the view, and the edges count as inside: with
                // width 100, x = 100 is inside and x = 101 is not.
                boolean inside = event.getX() >= 0 && event.getX() <= v.getWidth()
                        && event.getY() >= 0 && event.getY() <= v.getHeight();
                // The pressed look follows the finger in and out of the view during DOWN and MOVE,
                // so sliding off and releasing outside gives no click.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        v.setPressed(inside);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setPressed(false);
                        if (inside)
                            listener.onViewClick(v, event);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setPressed(false);
                        break;
                }
                // Consuming every event keeps the MOVE and UP events coming, and it means the
                // view's own onTouchEvent click handling never runs.
                return true;
            }
        });
    }

    public void setClickListener(View view, final OnViewClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no touch event for a plain click, so listeners must accept null here.
                listener.onViewClick(v, null);
            }
        });
    }

    public Bitmap resizeBitmap(Bitmap bitmap, int height, int width) {
        // createScaledBitmap takes the width before the height, the reverse of this method's
        // parameter order; true turns on bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
