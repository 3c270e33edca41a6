// Stand-in for zhihu Matisse's ImageEngine (the library is not served here): how a picker loads a picture into an ImageView.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
