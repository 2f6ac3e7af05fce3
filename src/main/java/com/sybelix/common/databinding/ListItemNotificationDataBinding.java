/*
 * Holds one notification row's views on a MaterialCardView root: three LinearLayoutCompat
 * containers, two CardViews (bellCard and greybell) and MaterialTextViews for title, message and
 * time. It has no inflate or bind; the public constructor takes all nine views in order and stores
 * them without checks.
 */
package com.sybelix.common.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout/list_item_notification_data.xml: one notification row. */
public final class ListItemNotificationDataBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final LinearLayoutCompat backGround;

    public final CardView bellCard;

    public final LinearLayoutCompat container;

    public final LinearLayoutCompat detailsContainer;

    public final CardView greybell;

    public final MaterialTextView textNotificationMessage;

    public final MaterialTextView textNotificationTime;

    public final MaterialTextView textNotificationTitle;

    /**
     * Several parameters share a type, so arguments in the wrong order still compile: bellCard and
     * greybell are both CardView, the three containers are LinearLayoutCompat, and the texts come
     * as message, then time, then title.
     */
    public ListItemNotificationDataBinding(MaterialCardView rootView, LinearLayoutCompat backGround,
            CardView bellCard, LinearLayoutCompat container, LinearLayoutCompat detailsContainer,
            CardView greybell, MaterialTextView textNotificationMessage,
            MaterialTextView textNotificationTime, MaterialTextView textNotificationTitle) {
        this.rootView = rootView;
        this.backGround = backGround;
        this.bellCard = bellCard;
        this.container = container;
        this.detailsContainer = detailsContainer;
        this.greybell = greybell;
        this.textNotificationMessage = textNotificationMessage;
        this.textNotificationTime = textNotificationTime;
        this.textNotificationTitle = textNotificationTitle;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
