/*
 * Pages are built only through newInstance, which stores the two resource ids in the arguments
 * bundle. onViewCreated reads them back from there, so they survive the system recreating the
 * fragment.
 */
package com.project.sybelix.ui.intro

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.project.sybelix.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * One page of the intro: a picture and its message, both given as resource ids in the arguments.
 */
@AndroidEntryPoint
class IntroFragment : Hilt_IntroFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without newInstance. A missing key
        // reads as 0 from getInt.
        val args = requireArguments()
        view.findViewById<ImageView>(R.id.iv_intro).setImageResource(args.getInt(ARG_IMAGE))
        view.findViewById<TextView>(R.id.tv_intro_message).setText(args.getInt(ARG_MESSAGE))
    }

    companion object {
        private const val ARG_IMAGE = "intro_image"
        private const val ARG_MESSAGE = "intro_message"

        fun newInstance(imageRes: Int, messageRes: Int) = IntroFragment().apply {
            arguments = bundleOf(ARG_IMAGE to imageRes, ARG_MESSAGE to messageRes)
        }
    }
}
