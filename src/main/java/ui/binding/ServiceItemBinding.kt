package ui.binding

import androidx.databinding.BaseObservable as a_2
import app.dialogs.ValueSink
import app.news2.NewsModel

/** Item model holding the listener for clicks on its item. */
class ServiceItemBinding(val itemClickListener: ValueSink<NewsModel>) : a_2()
{
    /** The item model shown by this row. */
    @JvmField
    var item: NewsModel? = null
}
