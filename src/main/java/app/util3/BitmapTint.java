/*
 * Tints bitmaps and draws vertical fades. tintFromResource decodes a resource and passes it to
 * tintBitmap, which gives every non-transparent pixel the color's RGB and scales the pixel's alpha
 * by the color's alpha over 256.
 */
package app.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

public class BitmapTint {

    public static Bitmap tintFromResource(Context context, int resId, int color) {
        Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return tintBitmap(sourceBitmap, color);
    }

    public static Bitmap tintBitmap(Bitmap sourceBitmap, int color) {
        final int newAlpha = Color.alpha(color);
        final int newRed = Color.red(color);
        final int newGreen = Color.green(color);
        final int newBlue = Color.blue(color);

        final int[] pixels = new int[sourceBitmap.getWidth() * sourceBitmap.getHeight()];
        sourceBitmap.getPixels(pixels, 0, sourceBitmap.getWidth(), 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

        for (int x = 0; x < pixels.length; ++x) {
            if (Color.alpha(pixels[x]) != 0)
                pixels[x] = Color.argb((int) (Color.alpha(pixels[x]) * newAlpha / 256f), newRed, newGreen, newBlue);
        }
        // Writes into a mutable ARGB_8888 copy, so the source bitmap stays unchanged.
        final Bitmap newBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        newBitmap.setPixels(pixels, 0, sourceBitmap.getWidth(), 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        return newBitmap;
    }


    public static Bitmap createGradientBitmap(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final int alpha = Color.alpha(color);
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            // Alpha falls with the square of the distance from the bottom; e.g. height 100, alpha
            // 255 and row 50 give 255*50*50/10000 = 63.75, which truncates to 63, while row 0
            // keeps the full 255.
            int a = (int) (alpha * (height - (float) y) * (height - y) / height / height);
            for (int x = 0; x < width; x++) {
                pixels[x + (y * width)] = Color.argb(a, red, green, blue);
            }
        }
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return bitmap;
    }

}
