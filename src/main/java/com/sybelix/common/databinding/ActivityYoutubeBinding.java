/*
 * Binds a layout whose FrameLayout root holds a single player view. inflate builds
 * R.layout.activity_youtube, bind finds youtube_player_view, and the private constructor keeps
 * both. Without that id, bind throws instead of returning a binding.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.sybelix.common.R;

/** View binding of layout/activity_youtube.xml. */
public final class ActivityYoutubeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final YouTubePlayerView youtubePlayerView;

    /**
     * Private; only bind creates one, after its lookup succeeded.
     */
    private ActivityYoutubeBinding(FrameLayout rootView, YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.youtubePlayerView = youtubePlayerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityYoutubeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned view is the layout root. parent must be non-null
     * when attachToParent is true.
     */
    public static ActivityYoutubeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_youtube, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityYoutubeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.youtube_player_view;
            // A view of another class under this id fails with ClassCastException at this
            // assignment.
            YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayerView == null) {
                break missingId;
            }
            // The layout root must be a FrameLayout for this cast to succeed.
            return new ActivityYoutubeBinding((FrameLayout) rootView, youtubePlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
