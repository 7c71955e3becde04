/*
 * Shows a list of addresses in a dropdown, with an extra prompt row before the first address.
 * Every adapter position above 0 maps to addressesList[position - 1], and position 0 is the
 * prompt. getView draws the closed field with only the street line. getDropDownView draws each
 * open row, and it also shows the name line when the address has an id. Both views build the
 * street text by passing the address and a new LocalizedAddressFormatter to q_2.u.
 */
package app.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.q_2
import com.symelix.achmea.business.domain.user.AddressModel
import localization.LocalizedAddressFormatter
import nl.paxx.zcnvervoer.R

class AddressDropdownAdapter(context: Context, private val addressesList: List<AddressModel>) :
    ArrayAdapter<AddressModel>(context, R.layout.layout_address_item_dropdown, R.id.tv_street, addressesList) {

    override fun getCount(): Int {
        // the first row holds the "select address" prompt
        return addressesList.size + 1
    }

    /**
     * Uses the same offset as the views. Position 0 asks for index -1 and gets null for the
     * prompt. Position 1 gives index 0. A position past the end also gives null.
     */
    override fun getItem(position: Int): AddressModel? {
        return addressesList.getOrNull(position - 1)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reused rows keep their old state, so each branch below sets tv_name's visibility again.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.layout_address_item_dropdown, parent, false)

        // tv_name is hidden for the prompt row and for any address whose id is null. Otherwise it
        // shows the id.
        view.findViewById<TextView>(R.id.tv_name)?.apply {
            if (position == 0) {
                visibility = View.GONE
            } else {
                val name = addressesList[position - 1].id
                if (name != null) {
                    text = name
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
        view.findViewById<TextView>(R.id.tv_street)?.apply {
            if (position == 0) {
                setText(R.string.book_select_address)
            } else {
                text = q_2.u(addressesList[position - 1], LocalizedAddressFormatter(context))
            }
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.layout_address_item_dropdown, parent, false)
        // The top and bottom padding are set to zero, so the closed field is tighter than the
        // dropdown rows.
        view.setPadding(view.paddingLeft, 0, view.paddingRight, 0)
        // The closed field never shows the name line, whichever position is selected.
        view.findViewById<TextView>(R.id.tv_name).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_street)?.apply {
            if (position == 0) {
                setText(R.string.book_select_address)
            } else {
                text = q_2.u(addressesList[position - 1], LocalizedAddressFormatter(context))
            }
        }
        return view
    }
}
