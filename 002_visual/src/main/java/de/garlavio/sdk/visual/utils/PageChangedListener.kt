/*
 * Adapts a lambda to ViewPager's page-change interface, forwarding only the selected page index
 * and ignoring all scroll callbacks.
 */
package de.garlavio.sdk.visual.utils

import androidx.viewpager.widget.ViewPager

class PageChangedListener(private val listener: (Int) -> Unit) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) = listener(position)
    override fun onPageScrollStateChanged(state: Int) {}
}
