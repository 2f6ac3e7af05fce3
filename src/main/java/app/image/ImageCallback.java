/*
 * Callback that shows an image from an untyped source in an ImageView.
 */
package app.image;

import android.widget.ImageView;

public interface ImageCallback {
    public void showImage(ImageView imageView, Object url);
}
