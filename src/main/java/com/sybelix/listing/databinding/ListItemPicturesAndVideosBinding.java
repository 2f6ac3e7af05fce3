package com.sybelix.listing.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a picture card (list_item_pictures_and_videos): the card, the clickable frame
 * (list, also imageContainer), the picture (mall) and the play mark shown over a video.
 */
public final class ListItemPicturesAndVideosBinding implements ViewBinding {
    public final MaterialCardView cardRoot;
    public final FrameLayout list;
    public final FrameLayout imageContainer;
    public final ShapeableImageView mall;
    public final ShapeableImageView play;
    public final int variant;

    public ListItemPicturesAndVideosBinding(MaterialCardView cardRoot, FrameLayout list, ShapeableImageView mall,
            ShapeableImageView play, int variant) {
        this.cardRoot = cardRoot;
        this.list = list;
        this.imageContainer = list;
        this.mall = mall;
        this.play = play;
        this.variant = variant;
    }

    public View root() {
        return cardRoot;
    }

    @Override
    public View getRoot() {
        return cardRoot;
    }
}
