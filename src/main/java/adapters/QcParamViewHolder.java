package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.sybelix.R;

/**
 * <code>adapters.QcParamViewHolder</code> manages view of single item of quality-params
 */
public final class QcParamViewHolder extends RecyclerView.ViewHolder {

	/**
	 * <code>TextView</code> that holds name of param
	 */
	public final TextView title;
	/**
	 * <code>TextView</code> that holds the description of param
	 */
	public final TextView description;
	/**
	 * <code>ImageView</code> to delete param
	 */
	public final ImageView deleteButton;

	/**
	 * Bind the views
	 *
	 * @param view <code>View</code> that is inflated in ViewHolder
	 */
	public QcParamViewHolder(View view) {
		super(view);
		// findViewById returns null for an id the inflated layout lacks, so all three fields rely
		// on the layout containing these views.
		title = view.findViewById(R.id.quality_params_title_tv);
		description = view.findViewById(R.id.quality_description_tv);
		deleteButton = view.findViewById(R.id.delete_iv);
	}
}
