package com.CustomLib.callback;

public interface BackgroundTaskCallback {
    /**
     * Runs off the UI thread. The flag tells whether the task was cancelled before it started.
     */
    void onBackground(boolean flag);

    /**
     * Runs on the UI thread once onBackground has returned, unless the task was cancelled.
     */
    void onComplete(BackgroundTask task);
}
