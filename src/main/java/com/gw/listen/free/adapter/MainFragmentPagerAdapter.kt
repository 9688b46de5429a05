package com.gw.listen.free.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.gw.listen.free.beans.NavbarItem
import com.gw.listen.free.ui.home.RecentlyAudioFragment
import com.gw.listen.free.ui.home.fragment.HomeRootFragment
import com.gw.listen.free.ui.home.fragment.RankFragment
import com.gw.listen.free.ui.mine.MineFragment

/**
 * An id outside index, bookshelf, rank and my, or a null id, yields a blank Fragment rather than
 * failing.
 */
class MainFragmentPagerAdapter(fm: FragmentManager, private val nameTitle: List<NavbarItem>?) :
    FragmentPagerAdapter(
        fm
    ) {
    override fun getItem(position: Int): Fragment {
        return when (nameTitle?.get(position)?.id) {
            "index" -> HomeRootFragment()
            "bookshelf" -> RecentlyAudioFragment()  // 书架
            "rank" -> RankFragment()
            "my" -> MineFragment()
            else -> Fragment()
        }
    }

    override fun getCount(): Int {
        // A null list means no pages at all.
        return nameTitle?.size ?: 0
    }

}
