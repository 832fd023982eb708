/*
 * Decodes a drawable resource into a Bitmap; BitmapFactory returns null when the resource cannot
 * be decoded.
 */
package imaging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {

    /** The drawable resource as a Bitmap. */
    public static Bitmap decode(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }
}
