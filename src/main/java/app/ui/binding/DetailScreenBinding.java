/*
 * Collects the views of a scrolling detail screen, including a nested binding for an included
 * summary section, and can build itself from an inflated view tree or inflate the layout first.
 * inflate loads the layout with no parent and passes the result to bind. bind casts the root to
 * NestedScrollView, looks up each remaining view by id, hands the summaryLayout view to
 * OrderDetailBinding.bind, and feeds everything into the constructor. The resulting object keeps
 * only final references, and getRoot returns the scroll view for the host to show. The two
 * constructors differ only in where the nested binding sits in the argument list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import com.sybelix.trading.R;

/**
 * summaryBinding is a binding object rather than a view, so the summary's widgets are reached
 * through it. group and extraGroup are ConstraintLayout Group helpers, which apply their
 * visibility to the views they reference.
 */
public final class DetailScreenBinding implements ViewBinding {
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialCardView headerCard;
    @NonNull public final MaterialTextView subtitleText;
    @NonNull public final Group group;
    @NonNull public final MaterialCardView cardOne;
    @NonNull public final MaterialCardView cardTwo;
    @NonNull public final MaterialCardView cardThree;
    @NonNull public final MaterialCardView cardFour;
    @NonNull public final OrderDetailBinding summaryBinding;
    @NonNull public final RecyclerView list;
    @NonNull public final MaterialTextView labelOne;
    @NonNull public final MaterialTextView labelTwo;
    @NonNull public final ConstraintLayout container;
    @NonNull public final ShapeableImageView avatar;
    @NonNull public final MaterialTextView detailOne;
    @NonNull public final MaterialTextView detailTwo;
    @NonNull public final MaterialCardView actionCardOne;
    @NonNull public final MaterialCardView actionCardTwo;
    @NonNull public final MaterialTextView valueOne;
    @NonNull public final MaterialTextView valueTwo;
    @NonNull public final CircularProgressIndicator progress;
    @NonNull public final ShapeableImageView logo;
    @NonNull public final RecyclerView gridList;
    @NonNull public final RecyclerView sideList;
    @NonNull public final Group extraGroup;
    @NonNull public final MaterialTextView footerText;
    @NonNull public final MaterialTextView bottomText;

    /**
     * This is the order bind uses: the four cards come before the nested OrderDetailBinding.
     * Because that type differs from MaterialCardView, Java picks this overload or the next one
     * from the argument types alone. A call that mixes the two orders therefore fails to compile
     * rather than binding the wrong view.
     */
    public DetailScreenBinding(
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialCardView headerCard,
            @NonNull MaterialTextView subtitleText,
            @NonNull Group group,
            @NonNull MaterialCardView cardOne,
            @NonNull MaterialCardView cardTwo,
            @NonNull MaterialCardView cardThree,
            @NonNull MaterialCardView cardFour,
            @NonNull OrderDetailBinding summaryBinding,
            @NonNull RecyclerView list,
            @NonNull MaterialTextView labelOne,
            @NonNull MaterialTextView labelTwo,
            @NonNull ConstraintLayout container,
            @NonNull ShapeableImageView avatar,
            @NonNull MaterialTextView detailOne,
            @NonNull MaterialTextView detailTwo,
            @NonNull MaterialCardView actionCardOne,
            @NonNull MaterialCardView actionCardTwo,
            @NonNull MaterialTextView valueOne,
            @NonNull MaterialTextView valueTwo,
            @NonNull CircularProgressIndicator progress,
            @NonNull ShapeableImageView logo,
            @NonNull RecyclerView gridList,
            @NonNull RecyclerView sideList,
            @NonNull Group extraGroup,
            @NonNull MaterialTextView footerText,
            @NonNull MaterialTextView bottomText) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.headerCard = headerCard;
        this.subtitleText = subtitleText;
        this.group = group;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.summaryBinding = summaryBinding;
        this.list = list;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.container = container;
        this.avatar = avatar;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.actionCardOne = actionCardOne;
        this.actionCardTwo = actionCardTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.progress = progress;
        this.logo = logo;
        this.gridList = gridList;
        this.sideList = sideList;
        this.extraGroup = extraGroup;
        this.footerText = footerText;
        this.bottomText = bottomText;
    }

    /**
     * Same fields as the constructor above, but the summary binding is taken sixth, right after
     * group. Each final field is still assigned exactly once, as Java requires.
     */
    public DetailScreenBinding(
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialCardView headerCard,
            @NonNull MaterialTextView subtitleText,
            @NonNull Group group,
            @NonNull OrderDetailBinding summaryBinding,
            @NonNull MaterialCardView cardOne,
            @NonNull MaterialCardView cardTwo,
            @NonNull MaterialCardView cardThree,
            @NonNull MaterialCardView cardFour,
            @NonNull RecyclerView list,
            @NonNull MaterialTextView labelOne,
            @NonNull MaterialTextView labelTwo,
            @NonNull ConstraintLayout container,
            @NonNull ShapeableImageView avatar,
            @NonNull MaterialTextView detailOne,
            @NonNull MaterialTextView detailTwo,
            @NonNull MaterialCardView actionCardOne,
            @NonNull MaterialCardView actionCardTwo,
            @NonNull MaterialTextView valueOne,
            @NonNull MaterialTextView valueTwo,
            @NonNull CircularProgressIndicator progress,
            @NonNull ShapeableImageView logo,
            @NonNull RecyclerView gridList,
            @NonNull RecyclerView sideList,
            @NonNull Group extraGroup,
            @NonNull MaterialTextView footerText,
            @NonNull MaterialTextView bottomText) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.headerCard = headerCard;
        this.subtitleText = subtitleText;
        this.group = group;
        this.summaryBinding = summaryBinding;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.list = list;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.container = container;
        this.avatar = avatar;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.actionCardOne = actionCardOne;
        this.actionCardTwo = actionCardTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.progress = progress;
        this.logo = logo;
        this.gridList = gridList;
        this.sideList = sideList;
        this.extraGroup = extraGroup;
        this.footerText = footerText;
        this.bottomText = bottomText;
    }

    /**
     * The scroll view is the root, not container: it is the view bind casts from its argument and
     * the one inflate produces.
     */
    @Override
    @NonNull
    public View getRoot() {
        return scrollView;
    }

    /**
     * Binds {@code layout/layout_detail_screen.xml}, whose summary card is the included
     * {@code layout/layout_order_detail_summary.xml}.
     */
    @NonNull
    public static DetailScreenBinding bind(@NonNull View root) {
        // Each findViewById result is inferred to the matching parameter type, so a view of
        // another class throws ClassCastException at this call. A missing id yields null, which is
        // passed on without a check. The root cast throws if the layout's top view is not a
        // NestedScrollView. OrderDetailBinding.bind runs before the constructor, on the view with
        // id summaryLayout.
        return new DetailScreenBinding((NestedScrollView) root,
                root.findViewById(R.id.titleText), root.findViewById(R.id.headerCard),
                root.findViewById(R.id.subtitleText), root.findViewById(R.id.group),
                root.findViewById(R.id.cardOne), root.findViewById(R.id.cardTwo),
                root.findViewById(R.id.cardThree), root.findViewById(R.id.cardFour),
                OrderDetailBinding.bind(root.findViewById(R.id.summaryLayout)),
                root.findViewById(R.id.list), root.findViewById(R.id.labelOne),
                root.findViewById(R.id.labelTwo), root.findViewById(R.id.container),
                root.findViewById(R.id.avatar), root.findViewById(R.id.detailOne),
                root.findViewById(R.id.detailTwo), root.findViewById(R.id.actionCardOne),
                root.findViewById(R.id.actionCardTwo), root.findViewById(R.id.valueOne),
                root.findViewById(R.id.valueTwo), root.findViewById(R.id.progress),
                root.findViewById(R.id.logo), root.findViewById(R.id.gridList),
                root.findViewById(R.id.sideList), root.findViewById(R.id.extraGroup),
                root.findViewById(R.id.footerText), root.findViewById(R.id.bottomText));
    }

    /**
     * With a null parent the attachToRoot flag has no parent to act on, so layout parameters
     * written on the root in XML are dropped and the caller must attach the returned root itself.
     */
    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_detail_screen, null, false));
    }
}
