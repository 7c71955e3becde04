package viewpager

import androidx.viewpager2.widget.ViewPager2

/** Hands the position of each newly selected page to the given action. */
class PageSelectedCallback(private val onSelected: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onSelected(position)
    }
}
