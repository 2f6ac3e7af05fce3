/*
 * Applies LiveData updates to whichever screen it was built for. onChanged checks the context's
 * runtime type, then the flag, and casts value to the type that pairing expects. The two fragments
 * expect a String for a text view, and AppGalleryActivity expects a ViewState. A context or flag
 * with no branch is ignored, and a value of the wrong type throws ClassCastException.
 */
package com.sybelix.common.ui.activities.appGallery

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import app.gallery.GallaryResponse as GalleryResponse
import com.sybelix.qc.ui.myplans.MyPlansFragment
import com.sybelix.qc.ui.orders.QcOrdersFragment
import com.google.android.material.progressindicator.CircularProgressIndicator

// Observer shared by several screens; the flag selects which update is applied to the context.
class DispatchObserver<T>(
    private val context: T,
    private val flag:Int,
) : Observer<Any> {
    /**
     * The parameter is typed Any so that one instance can observe LiveData of any element type,
     * because observe accepts an observer of a supertype.
     */
    override fun onChanged(value: Any) {
        when(context){
            is MyPlansFragment ->{
                when(flag){
                    // Only the defaultStateIndex flag updates this fragment; any other flag does
                    // nothing.
                    MyPlansFragment.defaultStateIndex -> {
                        (context as MyPlansFragment).apply {

                            binding!!.textGallery.text = value as String
                        }
                    }
                }
            }
            is QcOrdersFragment ->{
                when(flag){
                    QcOrdersFragment.defaultStateIndex -> {
                        (context as QcOrdersFragment).apply {

                            binding!!.textOrders.text = value as String
                        }
                    }
                }
            }
            is AppGalleryActivity ->{

                when(flag){
                    AppGalleryActivity.DEFAULT_FLAG -> {
                        (context as AppGalleryActivity).apply activity@{
                            val dataState = value as ViewState
                            // LoadingState toggles the spinner; INVISIBLE keeps the spinner's
                            // layout space while it is hidden.
                            when (dataState) {
                                is LoadingState -> {
                                    (binding.progressBar as CircularProgressIndicator).visibility =
                                        if (dataState.isLoading) View.VISIBLE else View.INVISIBLE
                                }
                                is ResultSuccess -> {
                                    // This is a safe cast, so data of another type becomes null
                                    // and takes the else branch instead of throwing.
                                    val data = dataState.data as? GalleryResponse

                                    // The new adapter is stored on the activity, replacing any
                                    // earlier one, and gets the activity as its tap listener.
                                    if (data != null) {
                                        println("Received GalleryResponse: $data")

                                        // Initialize the adapter with the data and callback
                                        @Suppress("UNCHECKED_CAST")
                                        adapter = AppGalleryAdapter(data.data as List<com.sybelix.common.business.domain.model.appGallary.ImageDataItem>, this)

                                        // Set up the RecyclerView with the adapter
                                        binding.recyclerViewAppGallary.apply {
                                            // Three columns, with this@activity as the Context.
                                            layoutManager = GridLayoutManager(this@activity,3)
                                            // Inside apply, adapter names the RecyclerView's
                                            // property, so the label is needed to read the
                                            // activity's field.
                                            adapter = this@activity.adapter
                                        }
                                    } else {
                                        println("Error: Could not cast dataState.data to GallaryResponse")
                                    }
                                }
                                is ResultError -> {
                                    println("Error: ${dataState.exception}")
                                }
                            }
                        }

                    }
                }
            }
        }
    }
}
