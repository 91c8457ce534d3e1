/*
 * Writes a bitmap as a PNG file named name inside dir, replacing any file already there, and
 * returns that file, or null after logging an IOException.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileSaver {
    public static File saveBitmap(File dir, Bitmap b, String name) {
        try {
            File file = new File(dir, name);
            FileOutputStream fos = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            return file;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
