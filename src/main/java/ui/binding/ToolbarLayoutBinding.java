/*
 * Binds a layout whose root is a CoordinatorLayout, keeping the action button, progress indicator
 * and toolbar as final fields. getRoot returns the stored root.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ToolbarLayoutBinding implements ViewBinding {

	public final CoordinatorLayout rootLayout;
	
	public final MaterialButton actionButton;
	public final CircularProgressIndicator
			progressIndicator;
	public final Toolbar toolbar;
	
	/**
	 * Each view argument is stored as given with no null check, so getRoot returns null if
	 * rootLayout was null.
	 */
	public ToolbarLayoutBinding(
			final CoordinatorLayout rootLayout,
			final MaterialButton     actionButton,
			final CircularProgressIndicator
			progressIndicator,
			final Toolbar            toolbar,
			final int i
	) {
		this.rootLayout = rootLayout;
		this.actionButton = actionButton;
		this.progressIndicator = progressIndicator;
		this.toolbar = toolbar;
	}
	
	@Override
	public final View getRoot() {
		return rootLayout;
	}
	
}
