/*
 * Inflates the image selection layout with no parent, finds the title, pager and back and next
 * buttons there, and passes them to a constructor that only stores them.
 */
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
 * Binding of activity_image_selection: btnNext is the next/submit button.
 */
public final class ActivityImageSelectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialTextView textSampleTitle;
    public final ViewPager2 pagerSamples;
    public final MaterialButton btnBack;
    public final MaterialButton btnNext;

    private ActivityImageSelectionBinding(LinearLayout root, MaterialTextView textSampleTitle,
            ViewPager2 pagerSamples, MaterialButton btnBack, MaterialButton btnNext) {
        this.root = root;
        this.textSampleTitle = textSampleTitle;
        this.pagerSamples = pagerSamples;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityImageSelectionBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_image_selection, null, false);
        // Arguments follow the constructor's parameter order; the two buttons share a type, so
        // swapping their lookups would still compile and bind Back as Next. The root must be a
        // LinearLayout for the cast.
        return new ActivityImageSelectionBinding((LinearLayout) root, root.findViewById(R.id.text_sample_title),
                root.findViewById(R.id.pager_samples), root.findViewById(R.id.btn_back),
                root.findViewById(R.id.btn_next));
    }
}
