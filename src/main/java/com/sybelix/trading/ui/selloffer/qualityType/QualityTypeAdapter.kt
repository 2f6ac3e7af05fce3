/*
 * Shows commodity images in an array-backed list adapter, one row per CommodityImage with a
 * thumbnail, a label and a remove icon. Rows whose image has a non-empty URL are labelled by
 * position and load from that URL. Other rows show the image's name, its bitmap's size in
 * kilobytes and the bitmap itself. Each remove icon gets an ItemClickListener holding the row
 * position, which hands the removal to the fragment behind the adapter's listener.
 */
package com.sybelix.trading.ui.selloffer.qualityType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sybelix.trading.R
import com.bumptech.glide.Glide
import app.upload.model.CommodityImage

class QualityTypeAdapter(
    private val activity: FragmentActivity,
    private val arrayList: ArrayList<CommodityImage>,
    val listener: QualityTypeMarker
) :
    ArrayAdapter<CommodityImage?>(activity,R.layout.layout_commodity_list_item, arrayList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater =
            LayoutInflater.from(activity)
        // convertView is ignored, so every call inflates a fresh row.
        val customView: View = layoutInflater.inflate( R.layout
            .layout_commodity_list_item,null)
        val name: TextView = customView.findViewById(R.id.tv_image_name_commodity)
        val size: TextView = customView.findViewById(R.id.tv_image_size_commodity)
        val remove: ImageView = customView.findViewById(R.id.iv_remove_commodity)
        val imageView: ImageView = customView.findViewById(R.id.img_commodity_picture_thumbnail)
        // Uploaded images have a URL; local ones show their name and size
        if (arrayList[position]?.url.isNullOrEmpty().not()) {
            // The label uses the zero-based list position, so the first row reads "Image Upload
            // 0".
            name.text = "Image Upload $position"
            size.text = ""
            // Mode 1 marks a URL-backed row and mode 0 a local bitmap row.
            remove.setOnClickListener(
                ItemClickListener(
                    this,
                    position,
                    mode = 1
                )
            )
                // Glide shows the profile-circle drawable while loading and whenever loading
                // fails.
                Glide.with(activity).load(arrayList[position]?.url)
                    .placeholder(R.drawable.ic_profile_circle)
                    .error(R.drawable.ic_profile_circle)
                    .into(imageView)

        } else {
            name.text = arrayList[position]?.name
            val s = arrayList[position]?.bitmap
            // Integer division by 1024, then the KB string is appended. For example, 2,500,000
            // bytes gives 2441. A null bitmap makes the text "null" plus the KB string.
            size.text =
                s?.byteCount?.div(1024)
                    .toString() + activity.getString(R.string.KB)
            remove.setOnClickListener(
                ItemClickListener(
                    this,
                    position,
                    mode = 0
                )
            )
                Glide.with(activity).load(arrayList[position]?.bitmap)
                    .placeholder(R.drawable.ic_profile_circle)
                    .error(R.drawable.ic_profile_circle)
                    .into(imageView)

        }
        return customView
    }



}
