/*
 * An AsyncTaskLoader base that remembers its last result in `data`, so a restart shows it at once.
 * A subclass supplies only loadInBackground.
 */
package com.quararex.musicplayer.freemusic.misc;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Keeps its last result and delivers it again on start instead of loading anew.
 */
public abstract class BaseAsyncLoader<T> extends AsyncTaskLoader<T> {
    private T data;

    public BaseAsyncLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(T data) {
        this.data = data;
        // The result is stored even while stopped, so the next start can hand it over without
        // loading.
        if (isStarted()) super.deliverResult(data);
    }

    @Override
    protected void onStartLoading() {
        if (data != null) deliverResult(data);
        // A null result counts as no cache, so each start loads again until a non-null result
        // arrives.
        if (takeContentChanged() || data == null) forceLoad();
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        // Dropping the cache after reset makes the next start load afresh.
        data = null;
    }
}
