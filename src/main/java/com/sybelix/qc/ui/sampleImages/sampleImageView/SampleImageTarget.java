/*
 * Glide target that asks for a bitmap at its original size. Once the bitmap is ready, it posts the
 * bitmap's width, its height and the bitmap itself to the activity's view model. It then shows the
 * bitmap in the binding's image view and hides the progress bar.
 */
package com.sybelix.qc.ui.sampleImages.sampleImageView;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.SizeReadyCallback;

import com.sybelix.qc.databinding.ActivitySampleImageReportDetailsBinding;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.util.Util;

public final class SampleImageTarget extends BaseTarget<Bitmap> {
    public final SampleImageReportDetailsActivity activity;
    public final ActivitySampleImageReportDetailsBinding binding;

    public SampleImageTarget(ActivitySampleImageReportDetailsBinding multiLayoutBinding, SampleImageReportDetailsActivity sampleImageReportDetailsActivity) {
        this.activity = sampleImageReportDetailsActivity;
        this.binding = multiLayoutBinding;
    }

    @Override
    public final void getSize(SizeReadyCallback sizeCallback) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, which this validity check accepts, so
        // the load is requested unscaled.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
        }
        // Answers the size request at once, so this target never keeps a callback, and
        // removeCallback has nothing to drop.
        sizeCallback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final void removeCallback(SizeReadyCallback sizeCallback) {
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Width and height are posted before the bitmap. postValue delivers each value on the main
        // thread later, so observers see them after the direct view updates below.
        this.activity.getViewModel().getImageWidthLiveData().postValue(width);
        this.activity.getViewModel().getImageHeightLiveData().postValue(height);
        this.activity.getViewModel().getSelectedImageLiveData().postValue(bitmap);
        this.binding.image.setImageBitmap(bitmap);
        this.binding.progressBar.setVisibility(View.GONE);
    }
}
