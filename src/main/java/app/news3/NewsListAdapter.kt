/*
 * RecyclerView adapter over the news list it is given. onCreateViewHolder inflates a card binding
 * and builds a holder sharing one click listener. onBindViewHolder then pushes the item at that
 * position into the holder's view model.
 */
package app.news3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ValueSink
import app.databinding.ItemCardBinding
import app.news2.NewsModel

open class NewsListAdapter(
    data: List<NewsModel>,
    itemClickListener: ValueSink<NewsModel>
) :
    RecyclerView.Adapter<NewsItemViewHolder>() {
    private val items: List<NewsModel> = data
    private val itemClickListener: ValueSink<NewsModel> = itemClickListener

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
        val item = items[position]
        // Holders are reused across positions, so the item is replaced and notifyChange makes the
        // layout re-read it.
        holder.itemViewModel.item = item
        holder.itemViewModel.notifyChange()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding: ItemCardBinding = ItemCardBinding.inflate(
            inflater, parent, false
        )
        return NewsItemViewHolder(binding, itemClickListener)
    }

}
