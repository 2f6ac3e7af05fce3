/*
 * Declares a data-binding base over a ConstraintLayout root, two text views and a WebView, plus
 * two bindable variables, a CountryData item and a CountryAdapter click listener, whose setters
 * are left abstract for the implementing class.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.country.CountryData;

import com.google.android.material.textview.MaterialTextView;
import com.project.sybelix.ui.login.mobile.CountryAdapter;

public abstract class WebViewBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public CountryData mItem;

    public CountryAdapter.CountryClickListener mListener;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                          MaterialTextView titleText, MaterialTextView subtitleText,
                          WebView webView) {
        // The 0 is the number of observable fields this binding tracks, so the base class
        // registers no field listeners.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    public abstract void setItem(CountryData item);

    public abstract void setListener(CountryAdapter.CountryClickListener listener);
}
