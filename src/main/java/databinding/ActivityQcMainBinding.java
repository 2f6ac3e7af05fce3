/*
 * Wraps an already-inflated QC main layout so callers reach its drawer, navigation view and
 * app-bar children through typed fields instead of repeated lookups. inflate turns the layout
 * resource into a view tree and hands it to bind. bind casts the root, looks up the navigation
 * view, then finds the included app bar and searches inside it for the toolbar, bottom navigation,
 * upload button and progress bar, packing those into a nested binding. Both objects hold only
 * final references to views in that one hierarchy.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.sybelix.qc.R;

/**
 * A view binding for {@code layout/activity_qc_main.xml}: the QC drawer, its navigation view and the
 * included app bar ({@link #appbarMain}).
 */
public final class ActivityQcMainBinding implements ViewBinding {
    /**
     * Also the root of the hierarchy; getRoot returns this same object.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navViewQc;
    public final AppBarMainQcBinding appbarMain;

    private ActivityQcMainBinding(DrawerLayout drawerLayout, NavigationView navViewQc, AppBarMainQcBinding appbarMain) {
        this.drawerLayout = drawerLayout;
        this.navViewQc = navViewQc;
        this.appbarMain = appbarMain;
    }

    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    /**
     * Passes null as the parent, so the root's layout_ attributes have no parent to be resolved
     * against until the caller attaches it.
     */
    public static ActivityQcMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_qc_main, null, false));
    }

    public static ActivityQcMainBinding bind(View root) {
        // The app-bar children are searched under bar rather than root, so their ids only need to
        // exist inside the included layout; if appbar_main is absent, bar is null and the nested
        // lookups throw NullPointerException.
        View bar = root.findViewById(R.id.appbar_main);
        // root must be a DrawerLayout or the cast throws ClassCastException; each findViewById
        // result is cast to its parameter's type, and a missing id leaves that field null.
        return new ActivityQcMainBinding((DrawerLayout) root, root.findViewById(R.id.nav_view_qc),
                new AppBarMainQcBinding(bar, bar.findViewById(R.id.toolbar), bar.findViewById(R.id.bottom_nav),
                        bar.findViewById(R.id.fab_qc_upload), bar.findViewById(R.id.progress_bar_qc_main)));
    }

    /** The included {@code layout/app_bar_main_qc.xml}: toolbar, bottom navigation, upload button, progress. */
    public static final class AppBarMainQcBinding implements ViewBinding {
        private final View root;
        public final Toolbar toolbar;
        public final BottomNavigationView bottomNav;
        public final FloatingActionButton fabQcUpload;
        public final ProgressBar progressBarQcMain;

        /**
         * Package-private, so instances are built by the outer bind rather than by callers outside
         * this package.
         */
        AppBarMainQcBinding(View root, Toolbar toolbar, BottomNavigationView bottomNav,
                            FloatingActionButton fabQcUpload, ProgressBar progressBarQcMain) {
            this.root = root;
            this.toolbar = toolbar;
            this.bottomNav = bottomNav;
            this.fabQcUpload = fabQcUpload;
            this.progressBarQcMain = progressBarQcMain;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
