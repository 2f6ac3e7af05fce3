/*
 * Gives the trading profile screen typed handles to twenty-two views found under a FrameLayout
 * root. inflate builds the tree with the parent's layout params, attaches it itself only on
 * request, and calls bind, which looks up each view by a profile_trading_ id and passes the
 * results to the private constructor in a fixed order. Thirteen of the fields are typed as plain
 * View, so callers cast them when they need more than View methods. The object keeps only these
 * references and does no work on them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.trading.R;

/**
 * Binding of fragment_profile_trading: the trading profile screen: user details, language and theme rows, the menu rows and the progress bar.
 */
public final class FragmentProfileTradingBinding implements ViewBinding {

    private final FrameLayout root;
    public final TextView subtitleText;
    /**
     * The one SwitchCompat; the view at profile_trading_switch_view must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    public final SwitchCompat switchView;
    public final TextView versionText;
    /**
     * These plain View fields accept any view class at their ids; setting visibility or click
     * listeners needs no cast, but reading or writing text does.
     */
    public final View addressLayout;
    public final View cancelButton;
    public final View notesField;
    public final View separatorView;
    public final View emailLayout;
    public final View surnameField;
    public final View deleteButton;
    public final View shareButton;
    public final View helpButton;
    public final View nameField;
    public final View phoneLayout;
    public final View saveButton;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView footerText;
    public final TextView captionText;
    public final ImageView avatarView;
    public final CircularProgressIndicator progressBar;
    public final View scrollContainer;

    /**
     * Thirteen View and six TextView parameters are interchangeable to the compiler, so a
     * reordered argument in bind would bind the wrong view without error; edit this list and
     * bind's arguments together.
     */
    private FragmentProfileTradingBinding(FrameLayout root, TextView subtitleText, SwitchCompat switchView, TextView versionText, View addressLayout, View cancelButton, View notesField, View separatorView, View emailLayout, View surnameField, View deleteButton, View shareButton, View helpButton, View nameField, View phoneLayout, View saveButton, TextView titleText, TextView hintText, TextView footerText, TextView captionText, ImageView avatarView, CircularProgressIndicator progressBar, View scrollContainer) {
        this.root = root;
        this.subtitleText = subtitleText;
        this.switchView = switchView;
        this.versionText = versionText;
        this.addressLayout = addressLayout;
        this.cancelButton = cancelButton;
        this.notesField = notesField;
        this.separatorView = separatorView;
        this.emailLayout = emailLayout;
        this.surnameField = surnameField;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.helpButton = helpButton;
        this.nameField = nameField;
        this.phoneLayout = phoneLayout;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.scrollContainer = scrollContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * attachToParent true needs a non-null parent because addView is called on it; the binding is
     * always built from the inflated view, not from parent.
     */
    public static FragmentProfileTradingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_profile_trading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A missing id gives a null field; only the root cast and the SwitchCompat, ImageView,
     * TextView and progress-indicator arguments can fail with ClassCastException.
     */
    public static FragmentProfileTradingBinding bind(View view) {
        return new FragmentProfileTradingBinding((FrameLayout) view,
                view.findViewById(R.id.profile_trading_subtitle_text),
                view.findViewById(R.id.profile_trading_switch_view),
                view.findViewById(R.id.profile_trading_version_text),
                view.findViewById(R.id.profile_trading_address_layout),
                view.findViewById(R.id.profile_trading_cancel_button),
                view.findViewById(R.id.profile_trading_notes_field),
                view.findViewById(R.id.profile_trading_separator_view),
                view.findViewById(R.id.profile_trading_email_layout),
                view.findViewById(R.id.profile_trading_surname_field),
                view.findViewById(R.id.profile_trading_delete_button),
                view.findViewById(R.id.profile_trading_share_button),
                view.findViewById(R.id.profile_trading_help_button),
                view.findViewById(R.id.profile_trading_name_field),
                view.findViewById(R.id.profile_trading_phone_layout),
                view.findViewById(R.id.profile_trading_save_button),
                view.findViewById(R.id.profile_trading_title_text),
                view.findViewById(R.id.profile_trading_hint_text),
                view.findViewById(R.id.profile_trading_footer_text),
                view.findViewById(R.id.profile_trading_caption_text),
                view.findViewById(R.id.profile_trading_avatar_view),
                view.findViewById(R.id.profile_trading_progress_bar),
                view.findViewById(R.id.profile_trading_scroll_container));
    }
}
