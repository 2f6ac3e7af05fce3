package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.qc.R;

/**
 * Binding of activity_image_selection, under the names its callers read: v the title, p the sample
 * pager, f the back button and w the next/submit button.
 */
public final class ActivityImageSelectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialTextView v;
    public final ViewPager2 p;
    public final MaterialButton f;
    public final MaterialButton w;

    private ActivityImageSelectionBinding(LinearLayout root, MaterialTextView v, ViewPager2 p,
            MaterialButton f, MaterialButton w) {
        this.root = root;
        this.v = v;
        this.p = p;
        this.f = f;
        this.w = w;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityImageSelectionBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_image_selection, null, false);
        return new ActivityImageSelectionBinding((LinearLayout) root, root.findViewById(R.id.text_sample_title),
                root.findViewById(R.id.pager_samples), root.findViewById(R.id.btn_back),
                root.findViewById(R.id.btn_next));
    }
}
