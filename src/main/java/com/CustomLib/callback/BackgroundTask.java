package com.CustomLib.callback;

import android.os.AsyncTask;

/**
 * Runs the callback's onBackground on a pool thread, then onComplete on the UI thread.
 */
public class BackgroundTask extends AsyncTask<Void, Void, Void> {
    private final BackgroundTaskCallback callback;

    public BackgroundTask(BackgroundTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        callback.onBackground(isCancelled());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onComplete(this);
    }
}
