package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/list_item_quality_params_select_dialog.xml; QualityParamSelectAdapter finds
 * the views itself and hands them in (the variant argument is accepted but not kept).
 */
public final class QualityParamSelectItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CheckBox checkBox;

  public final MaterialTextView textView;

  public final View divider;

  public QualityParamSelectItemBinding(ConstraintLayout rootView, CheckBox checkBox,
      MaterialTextView textView, View divider, int variant) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
