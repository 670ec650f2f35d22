package com.cyviro.pure2d.game.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * An ImageView that decodes its image scaled down to about its own size, to save memory. The image
 * is left as a BitmapDrawable, so that its bitmap can be recycled.
 */
public class SubSamplingImageView extends ImageView {

    public SubSamplingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a drawable resource decoded with the largest power-of-two sample size that keeps it at
     * least as large as the view (the screen, before the view is laid out).
     */
    public final void setSubSampleFromDrawable(int resId) {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int width = getWidth() > 0 ? getWidth() : metrics.widthPixels;
        final int height = getHeight() > 0 ? getHeight() : metrics.heightPixels;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);

        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
        setImageBitmap(bitmap);
    }
}
