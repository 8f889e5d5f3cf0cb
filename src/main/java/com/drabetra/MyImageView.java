/*
 * Loads a picture from a URL on a new background thread for each call and hands the decoded bitmap
 * to the main looper, because views may only be changed there. A non-200 response, a body that
 * doesn't decode, or any exception leaves the current image untouched; exceptions are only logged.
 */
package com.drabetra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An ImageView that fetches its picture from a URL off the main thread. A failed fetch leaves the
 * view as it was.
 */
public class MyImageView extends ImageView {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * setImageURL.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call starts its own thread, so two quick calls on one view race and the one that
     * finishes last sets the image.
     */
    public void setImageURL(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                    // The ten-second connect and read timeouts bound how long the thread can wait
                    // on an unresponsive server.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    final Bitmap bitmap;
                    try (InputStream in = connection.getInputStream()) {
                        // decodeStream returns null for a body that is not an image, and the null
                        // check below turns that into no change.
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    if (bitmap != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.w("MyImageView", "图片加载失败: " + path, e);
                }
            }
        }).start();
    }
}
