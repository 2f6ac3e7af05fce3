/*
 * Feeds a ViewPager2 an ordered list of fragment instances, where pages appear in the order they
 * were added to the list.
 */
package com.project.sybelix.ui.intro.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class IntroAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragmentList : ArrayList<Fragment> = ArrayList()

    fun addFragment(fragment: Fragment){
        fragmentList.add(fragment)
    }

    /**
     * Returns the stored instance itself, not a new one, so all pages must be added before the
     * pager asks for a position.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]
    override fun getItemCount(): Int =  fragmentList.size
}
