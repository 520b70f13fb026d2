// Stand-in for the Matisse picker library (its picker screens can't run here): how a picker would
// draw pictures. The stand-in hands picking to the system, so it keeps the engine but never calls it.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** A square thumbnail of the given edge (px). */
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);

    /** A full picture, scaled to fit resizeX x resizeY (px). */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
