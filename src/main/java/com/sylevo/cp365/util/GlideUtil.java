package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Loads network images into ImageViews through Glide. A placeholder or error id of -1 means none.
 */
public class GlideUtil {

    /** Loads url as it is, fitted by the view's own scale type. */
    public static void setNormalImage(Context context, String url, ImageView imageView,
                                      int placeholder, int error) {
        request(context, url, placeholder, error).into(imageView);
    }

    /** Loads a head picture cropped to a circle, without the fade so round views draw it whole. */
    public static void setHeadImage(Context context, String url, ImageView imageView,
                                    int placeholder, int error) {
        request(context, url, placeholder, error)
                .dontAnimate()
                .transform(new CircleTransform(context))
                .into(imageView);
    }

    /** Loads url cropped to the view's size with corners rounded by radius dp. */
    public static void loadeImageWithRoundView(Context context, ImageView imageView, String url,
                                               int placeholder, int radius) {
        request(context, url, placeholder, -1)
                .transform(new CenterCrop(context), new RoundTransform(context, radius))
                .into(imageView);
    }

    private static DrawableRequestBuilder<String> request(Context context, String url,
                                                          int placeholder, int error) {
        DrawableRequestBuilder<String> builder = Glide.with(context).load(url);
        if (placeholder != -1) {
            builder = builder.placeholder(placeholder);
        }
        if (error != -1) {
            builder = builder.error(error);
        }
        return builder;
    }

    /** Paints the source through a shader into a shape of the output size. */
    private static Bitmap draw(BitmapPool pool, Bitmap source, int width, int height,
                               float radius) {
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    /** Centre square of the picture, drawn as a circle. */
    static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap reuse = pool.get(size, size, Bitmap.Config.ARGB_8888);
            Bitmap square = TransformationUtils.centerCrop(reuse, toTransform, size, size);
            Bitmap result = draw(pool, square, size, size, size / 2f);
            // The crop is only a step: it goes back to the pool, as does an unused reuse bitmap.
            if (reuse != null && !pool.put(reuse)) {
                reuse.recycle();
            }
            return result;
        }

        @Override
        public String getId() {
            return "com.sylevo.cp365.util.GlideUtil.CircleTransform";
        }
    }

    /** The picture with its corners rounded. */
    static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return draw(pool, toTransform, toTransform.getWidth(), toTransform.getHeight(), radius);
        }

        @Override
        public String getId() {
            return "com.sylevo.cp365.util.GlideUtil.RoundTransform" + radius;
        }
    }
}
