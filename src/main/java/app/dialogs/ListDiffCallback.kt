/*
 * A DiffUtil callback that compares two list snapshots by position.
 */
package app.dialogs

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T>(
    private val oldData: List<T>,
    private val newItems: List<T>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldData.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Equality is used for both identity and contents. An item whose equals result changes is
     * therefore reported as a removal plus an insertion, never as an in-place change.
     * areContentsTheSame is only reached for pairs already equal.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition] == newItems[newItemPosition]
    }
}
