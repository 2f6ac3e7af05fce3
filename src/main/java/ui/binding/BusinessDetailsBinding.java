/*
 * Abstract data-binding holder for a layout with a constraint-layout root, title and subtitle text
 * views, and a web view. A subclass supplies the setters for the country-data view state and the
 * callback variable, and each setter accepts null.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sybelix.listing.ui.createBusinessListing.businessDetails.BusinessDetailsCallback;
import com.google.android.material.textview.MaterialTextView;

import app.model.country.CountryData;

public abstract class BusinessDetailsBinding extends ViewDataBinding {
  public CountryData viewState;

  public BusinessDetailsCallback viewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final WebView webView;

  public BusinessDetailsBinding(final Object _bindingComponent, final View _root,
      final ConstraintLayout rootLayout, final MaterialTextView titleText,
      final MaterialTextView subtitleText, final WebView webView) {
    // The 0 passed to ViewDataBinding is its local field count, so no observable fields are
    // registered for change callbacks.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable final BusinessDetailsCallback viewModel);

  public abstract void setViewState(@Nullable final CountryData viewState);
}
