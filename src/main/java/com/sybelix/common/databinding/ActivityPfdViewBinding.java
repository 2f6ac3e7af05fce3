package com.sybelix.common.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of layout/activity_pfd_view.xml; PdfViewActivity finds the views itself and hands
 * them in (the variant number is kept but not read).
 */
public final class ActivityPfdViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final CircularProgressIndicator progressBar;
    public final Toolbar toolbar;
    public final WebView webView;
    public final int variant;

    public ActivityPfdViewBinding(CoordinatorLayout rootView, CircularProgressIndicator progressBar, Toolbar toolbar, WebView webView, int variant) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
        this.variant = variant;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
