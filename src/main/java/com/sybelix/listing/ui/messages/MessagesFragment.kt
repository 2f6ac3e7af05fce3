/*
 * Shows the messages screen from the fragment_messages layout and gets a MessagesViewModel scoped
 * to this fragment through Hilt. When the view is created, it puts a back-button up indicator on
 * the host activity's action bar and turns on the options menu.
 */
package com.sybelix.listing.ui.messages

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.resources6.DrawableIds
import com.sybelix.listing.R.layout as LayoutRes

@AndroidEntryPoint
class MessagesFragment : HiltMessagesFragment(LayoutRes.fragment_messages) {

    val viewModel : MessagesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar.apply {
            // The action bar can be null, so each call is skipped when there is none.
            this?.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            this?.setDisplayHomeAsUpEnabled(true)
        }
        setHasOptionsMenu(true)

        val rootView : FrameLayout = view as FrameLayout


    }
}
