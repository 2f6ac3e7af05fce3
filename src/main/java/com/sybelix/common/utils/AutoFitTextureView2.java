/*
 * Texture view that, once given a width-to-height ratio, shrinks its measured size to fit that
 * ratio inside the space offered. The ratio fields are read on every measure pass.
 */
package com.sybelix.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView2 extends TextureView {

    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public AutoFitTextureView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onMeasure(int widthSpecMode, int heightSpecMode) {
        super.onMeasure(widthSpecMode, heightSpecMode);
        int width = MeasureSpec.getSize(widthSpecMode);
        int height = MeasureSpec.getSize(heightSpecMode);
        // A zero in either ratio field keeps the offered size and avoids dividing by zero. For
        // example, 1080x1920 offered with ratio 3:4 gives 1920*3/4=1440, which is more than 1080,
        // so the view becomes 1080x1440. Integer division truncates.
        if (this.ratioWidth == 0 || this.ratioHeight == 0) {
            this.setMeasuredDimension(width, height);
        } else if (width < height * this.ratioWidth / this.ratioHeight) {
            this.setMeasuredDimension(width, width * this.ratioHeight / this.ratioWidth);
        } else {
            this.setMeasuredDimension(height * this.ratioWidth / this.ratioHeight, height);
        }
    }
}
