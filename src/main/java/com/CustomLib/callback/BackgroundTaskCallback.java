package com.CustomLib.callback;

public interface BackgroundTaskCallback {
    /**
     * Runs off the UI thread. cancelled tells whether the task was cancelled before it started.
     */
    void onBackground(boolean cancelled);

    /**
     * Runs on the UI thread once onBackground has returned, unless the task was cancelled.
     */
    void onComplete(BackgroundTask task);
}
