package o5

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * AlertDialog.Builder under the short names its callers use: [a] holds the title (d), message (f)
 * and cancelable flag (k), [d] and [c] set the positive and negative button, [b] shows the dialog.
 */
class b_2(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId) {

    inner class Params {
        val a: Context
            get() = context

        var d: CharSequence? = null
            set(value) {
                field = value
                setTitle(value)
            }

        var f: CharSequence? = null
            set(value) {
                field = value
                setMessage(value)
            }

        var k: Boolean = true
            set(value) {
                field = value
                setCancelable(value)
            }
    }

    @JvmField
    val a = Params()

    fun d(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialog.Builder = setPositiveButton(textId, listener)

    fun c(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialog.Builder = setNegativeButton(textId, listener)

    fun b(): AlertDialog = show()
}
