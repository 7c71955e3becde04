/*
 * Tells DiffUtil how two trip lists relate. Rows are the same trip when their tripId matches, and
 * they are unchanged only when the models are equal, so an edited trip is redrawn in place rather
 * than removed and reinserted.
 */
package app.map.card

import androidx.recyclerview.widget.DiffUtil
import app.model.trip.OverviewTripModel

/**
 * Simple Diff Callback for [OverviewTripModel].
 */
class TripDiffCallback(
    @JvmField val oldList: List<OverviewTripModel>,
    @JvmField val newList: List<OverviewTripModel>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].tripId == newList[newItemPosition].tripId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
