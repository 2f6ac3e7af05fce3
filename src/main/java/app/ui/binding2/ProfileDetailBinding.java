/*
 * Holds the views of a profile detail screen under a CoordinatorLayout: a toolbar, an avatar in a
 * CircleImageView, name and email texts, left, right and three numbered buttons, a
 * LinearLayoutCompat, a progress indicator and four further text views. Its only logic is storing
 * these references and returning the CoordinatorLayout from getRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileDetailBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final MaterialTextView nameText;
    public final MaterialTextView emailText;
    /**
     * button1 to button3 and textView1 to textView4 carry no role in their names, so which
     * on-screen view each holds depends solely on the argument position the caller uses.
     */
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final CircleImageView avatarImage;
    public final CircularProgressIndicator progressIndicator;
    public final LinearLayoutCompat actionLayout;
    public final Toolbar toolbar;
    public final MaterialTextView textView1;
    public final MaterialTextView textView2;
    public final MaterialTextView textView3;
    public final MaterialTextView textView4;

    /**
     * Sixteen references are assigned with no lookup; five share MaterialButton and six share
     * MaterialTextView, so swapped arguments of either type still compile.
     */
    public ProfileDetailBinding(
            CoordinatorLayout rootLayout,
            MaterialButton leftButton,
            MaterialButton rightButton,
            MaterialTextView nameText,
            MaterialTextView emailText,
            MaterialButton button1,
            MaterialButton button2,
            MaterialButton button3,
            CircleImageView avatarImage,
            CircularProgressIndicator progressIndicator,
            LinearLayoutCompat actionLayout,
            Toolbar toolbar,
            MaterialTextView textView1,
            MaterialTextView textView2,
            MaterialTextView textView3,
            MaterialTextView textView4
    ) {
        this.rootLayout = rootLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.nameText = nameText;
        this.emailText = emailText;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.avatarImage = avatarImage;
        this.progressIndicator = progressIndicator;
        this.actionLayout = actionLayout;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
