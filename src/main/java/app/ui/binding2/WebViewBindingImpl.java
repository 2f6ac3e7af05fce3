/*
 * Binds a CountryData item to a row of views: setItem and setListener store a variable, set a bit
 * in mDirtyFlags and request a rebind, and executeBindings later copies and clears those bits
 * under the object's lock and updates only the views whose bits were set. Bit 0x1 marks the item
 * and 0x4 a full invalidation, which the constructor triggers through invalidateAll. setVariable
 * routes ids 1 and 2 to the two setters.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.model.country.CountryData;

import com.project.sybelix.ui.login.mobile.CountryAdapter;

import callbacks.ItemBindingHost;
import listeners.ActionClickListener;

public final class WebViewBindingImpl extends WebViewBinding implements ItemBindingHost {

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true before the first
     * executeBindings runs.
     */
    public long mDirtyFlags = -1;

    public final ActionClickListener mListenerOnClick;

    public WebViewBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects the four views of the inflated root into an array; as the casts
        // below show, index 0 is the root layout, 1 the WebView, 2 the subtitle and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.rootLayout.setTag(null);this.titleText.setTag(null);this.subtitleText.setTag(null);this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mListenerOnClick = new ActionClickListener(this, 1, 2);
        invalidateAll();
    }

    @Override
    public void setItem(CountryData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running while views update sets a
            // fresh bit that survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImagePath = null;
        java.lang.String itemName = null;
        java.lang.String itemDialCode = null;
        CountryData item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {



            if (item != null) {
                // read item.imagePath
                itemImagePath = item.getImage_path();
                // read item.name
                itemName = item.getName();
                // read item.dialCode
                itemDialCode = item.getDial_code();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only bit 0x4 reattaches the root click listener, so after setItem alone (flags 0x1,
            // and 0x1 & 0x4 = 0) the listener set on the first pass stays in place.
            this.rootLayout.setOnClickListener(mListenerOnClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title shows the dial code, the subtitle the item's name, and the image path goes
            // to the WebView through ImageUtils.loadImageFromUrl; with a null item all three
            // values stay null and are passed on as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDialCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemName);
            com.project.sybelix.utils.ImageUtils.loadImageFromUrl(this.webView, itemImagePath);
        }
    }
    @Override
    public void setListener(CountryAdapter.CountryClickListener Listener) {

        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 1 goes to setItem and id 2 to setListener, the same ids given to
            // notifyPropertyChanged; any other id returns false, and a value of the wrong type for
            // a known id throws ClassCastException.
            if (1 == variableId) {
                setItem((CountryData) variable);
            }
            else if (2 == variableId) {
                setListener((com.project.sybelix.ui.login.mobile.CountryAdapter.CountryClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
