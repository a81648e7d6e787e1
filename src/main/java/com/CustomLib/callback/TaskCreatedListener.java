/*
 * Gets each new task from runBackgroundTask just before execute() is called.
 */
package com.CustomLib.callback;

public interface TaskCreatedListener {
    void onTaskCreated(BackgroundTask task);
}
