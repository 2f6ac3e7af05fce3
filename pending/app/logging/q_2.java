package app.logging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.IdRes;
import app.resources6.LayoutRes;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.google.common.base.Supplier;

import extractor.ExtractorProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.resources3.IdResources;

import source.MediaSourceFactory;
import source.ReflectiveFactoryProvider;

import upstream.DataSourceFactory;

/**
 * One class serves several roles chosen by houseRes: view bindings for card and coordinator
 * layouts, and (houseRes 8) a lazy cache of media source factories. Fields mean different things
 * per role, so read them only with the matching houseRes.
 */
public final class q_2 implements ViewBinding {
    public final Object rootView;
    // Selects which role this instance plays (view binding layout or factory loader).
    public final int houseRes;

    /**
     * Binds an already inflated card layout; the root must be a MaterialCardView or the cast
     * throws ClassCastException. The result has houseRes 7, so getRoot returns the card.
     */
    public static q_2 bind(final View rootView) {
        final MaterialCardView materialCardView = (MaterialCardView) rootView;
        // i always holds the id being looked up, so the exception below names the first child that
        // was missing.
        int i = IdResources.packaging_detail_title_tv;
        final MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
        if (materialTextView != null) {
            i = IdResources.textView13;
            final MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
            if (materialTextView2 != null) {
                i = IdResources.tv_pacakgesize;
                final MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                if (materialTextView3 != null) {
                    i = IdResources.tv_packagetype;
                    final MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                    if (materialTextView4 != null) {
                        i = IdResources.tv_packagetypesize;
                        final MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                        if (materialTextView5 != null) {
                            i = IdResources.view2;
                            final View child = ViewBindings.findChildViewById(rootView, i);
                            if (child != null) {
                                // The card is passed twice: once as the root and once as the first
                                // bound view.
                                return new q_2(materialCardView, materialCardView, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, child, 7);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; i still holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching (attachToParent false), so the caller adds the view; the parent
     * only supplies layout params. The result has houseRes 3.
     */
    public static q_2 inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(LayoutRes.list_item_recent_buy_lead, viewGroup, false);
        int i = IdRes.container;
        final LinearLayoutCompat materialCardView = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i);
        if (materialCardView != null) {
            i = IdRes.created_time_tv;
            final MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
            if (materialTextView != null) {
                i = IdRes.divider;
                final View child = ViewBindings.findChildViewById(inflate, i);
                if (child != null) {
                    i = IdRes.text_buyer_location;
                    final MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
                    if (materialTextView2 != null) {
                        i = IdRes.text_name;
                        final MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
                        if (materialTextView3 != null) {
                            i = IdRes.text_price;
                            final MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
                            if (materialTextView4 != null) {
                                i = IdRes.text_quantity;
                                final MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
                                if (materialTextView5 != null) {
                                    // The inflated root is cast to MaterialCardView, so this
                                    // layout's root must be a card or the cast throws.
                                    return new q_2((MaterialCardView) inflate, materialCardView, materialTextView, child, materialTextView2, materialTextView3, materialTextView4, materialTextView5, 3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Every houseRes casts the root to MaterialCardView; calling this on a binding whose root is
     * another type throws ClassCastException.
     */
    public final MaterialCardView getCardView() {
        switch (houseRes) {
            default: {
                return (MaterialCardView) this.rootView;
            }
        }
    }

    @Override
    public final View getRoot() {
        // 1 is a ConstraintLayout root; 2, 4, 5 and 6 are coordinator roots; every other value,
        // including 8, is taken as a card, so getRoot on the factory loader throws on the cast.
        switch (houseRes) {
            case 1: {
                return (ConstraintLayout) this.rootView;
            }
            case 2:
            case 4:
            case 5:
            case 6: {
                return this.getCoordinatorLayout();
            }
            default: {
                return (View) this.getCardView();
            }
        }
    }


    public final Object factoryCache;
    public final Object loadedFactoryKeys;
    public final Object bindingCache;

    public Object dependencies;
    public Object sharedState;
    public Object footer;
    public Object header;

    /**
     * Generic constructor used by the binding paths: the slots hold bound child views in argument
     * order, and typeBR sets houseRes.
     */
    public q_2(Object rootHousing, Object factoryCacheAI, Object loadedFactoryKeysAI, Object bindingCacheAI, Object dependenciesAI, Object sharedStateAI, Object footerAI, Object headerAI, int typeBR)
    {
        houseRes = typeBR;
        rootView = rootHousing;
        factoryCache = factoryCacheAI;
        loadedFactoryKeys = loadedFactoryKeysAI;
        bindingCache = bindingCacheAI;
        dependencies = dependenciesAI;
        sharedState = sharedStateAI;
        footer = footerAI;
        header = headerAI;
    }



    /**
     * Factory loader role: houseRes 8, with the provider kept in rootView. dependencies starts
     * null and must be set before getMediaSourceFactory is called.
     */
    public q_2(ExtractorProvider somethingBat) {
        super();

        houseRes = 8;

        factoryCache = new HashMap();
        loadedFactoryKeys = new HashSet();
        bindingCache = new HashMap();

        rootView = somethingBat;
    }

    /**
     * Returns the factory for type 0 to 4 (DASH, SmoothStreaming, HLS, RTSP, and a fallback
     * through this loader), built once and then cached. Other types return null.
     */
    public final Supplier getMediaSourceFactory(int type) {
        // containsKey is used instead of a null check so a cached null (an unknown type) is also
        // returned without rebuilding.
        if (((Map<Integer, Supplier>) factoryCache).containsKey(type)) {
            return ((Map<Integer, Supplier>) factoryCache).get(type);
        }

        ClassNotFoundException extractionException;
        DataSourceFactory budgies = (DataSourceFactory) dependencies;
        // Throws NullPointerException if no data source factory was set in dependencies.
        Objects.requireNonNull(budgies);
        Supplier factory = null;

        try {
            // Keeps the catch clause legal; the factory classes are referenced directly.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            switch (type) {
                case 0: {
                    final Class<? extends MediaSourceFactory> castCasted = DashMediaSource.Factory.class.asSubclass(MediaSourceFactory.class);
                    factory = new ReflectiveFactoryProvider(castCasted, budgies, 0);
                    break;
                }
                case 1: {
                    final Class<? extends MediaSourceFactory> castCasted = SsMediaSource.Factory.class.asSubclass(MediaSourceFactory.class);
                    factory = new ReflectiveFactoryProvider(castCasted, budgies, 1);
                    break;
                }
                case 2: {
                    final Class<? extends MediaSourceFactory> castCasted = HlsMediaSource.Factory.class.asSubclass(MediaSourceFactory.class);
                    factory = new ReflectiveFactoryProvider(castCasted, budgies, 2);
                    break;
                }
                case 3: {
                    // RTSP is built without the data source factory, unlike the other types.
                    final Class<? extends MediaSourceFactory> castCase = RtspMediaSource.Factory.class.asSubclass(MediaSourceFactory.class);
                    factory = new com.google.android.exoplayer2.g0_2(castCase, 1);
                    break;
                }
                case 4: {
                    factory = new ReflectiveFactoryProvider(this, budgies, 3);
                    break;
                }
            }
        } catch (ClassNotFoundException extractFridays) {
            extractionException = extractFridays;
        }
        ((Map<Integer, Supplier>) factoryCache).put(type, factory);
        // loadedFactoryKeys lists only the types whose factory is non-null.
        if (factory != null) {
            ((Set<Integer>) loadedFactoryKeys).add(type);
        }
        return factory;
    }

    /**
     * Casts the root to CoordinatorLayout whatever houseRes is; meaningful only for the
     * coordinator roles.
     */
    public final CoordinatorLayout getCoordinatorLayout() {
        switch (houseRes) {
            default: {
                return (CoordinatorLayout) this.rootView;
            }
        }
    }
}
