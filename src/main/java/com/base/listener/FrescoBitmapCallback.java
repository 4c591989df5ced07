/*
 * Callback for a Uri's load outcome: a typed result, a failure, or cancellation.
 */
package com.base.listener;

import android.net.Uri;

public interface FrescoBitmapCallback<T> {
    void onSuccess(Uri uri, T bitmap);

    void onFailure(Uri uri, Throwable throwable);

    void onCancel(Uri uri);
}
