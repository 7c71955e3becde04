/*
 * Holds one news card row. A ServiceItemBinding wrapping the click listener is created once and
 * attached to the layout, and the adapter swaps its item on each rebind.
 */
package app.news3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardBinding
import app.dialogs.ValueSink
import app.news2.NewsModel
import ui.binding.ServiceItemBinding

class NewsItemViewHolder(
    binding: ItemCardBinding,
    itemClickListener: ValueSink<NewsModel>
) :
    RecyclerView.ViewHolder(binding.root) {
    internal val itemViewModel: ServiceItemBinding = ServiceItemBinding(itemClickListener)

    init {
        binding.setItem(itemViewModel)
    }
}
