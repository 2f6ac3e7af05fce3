package com.sybelix.qc.ui.sampleImages.sampleImageView;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.sybelix.qc.business.domain.model.qcReportDetails.Image;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.sybelix.qc.databinding.ActivitySampleImageReportDetailsBinding;

import target.ImageTarget;
import target.SizeCallback;

import transition.ImageTransition;

import util.ImageUtil;

/**
 * Glide target that loads the sample image at original size and publishes its dimensions and
 * bitmap to the view model.
 */
public final class SampleImageTarget extends ImageTarget {
    public final SampleImageReportDetailsActivity activity;
    public final ActivitySampleImageReportDetailsBinding binding;

    public SampleImageTarget(ActivitySampleImageReportDetailsBinding multiLayoutBinding, SampleImageReportDetailsActivity sampleImageReportDetailsActivity) {
        this.activity = sampleImageReportDetailsActivity;
        this.binding = multiLayoutBinding;
    }

    @Override
    public final void getSize(SizeCallback sizeCallback) {
        // Integer.MIN_VALUE is the original-size marker, so this check passes and the throw is
        // never taken.
        if (!ImageUtil.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
        }
        ((SizeReadyCallback) sizeCallback).l(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * No callback is ever stored by getSize, so there is nothing to remove.
     */
    @Override
    public final void removeCallback(SizeCallback sizeCallback) {
    }

    @Override
    public final void onResourceReady(Object resource, ImageTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Image image = SampleImageReportDetailsActivity.currentImage;
        SampleImageReportDetailsActivity sampleImageReportDetailsActivity = this.activity;
        // postValue is used because the call is not assumed to be on the main thread; observers
        // see the values later on the main thread.
        sampleImageReportDetailsActivity.getViewModel().imageWidthLiveData.postValue(width);
        sampleImageReportDetailsActivity.getViewModel().imageHeightLiveData.postValue(height);
        this.activity.getViewModel().selectedImageLiveData.postValue(bitmap);
        ((AppCompatImageView) this.binding.image).setImageBitmap(bitmap);
        ((CircularProgressIndicator) this.binding.progressBar).setVisibility(8);
    }
}
