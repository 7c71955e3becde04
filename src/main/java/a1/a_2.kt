package a1

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras, under the short names some callers use: [a_3.b] is the empty extras. */
object a_2 {
    object a_3 {
        @JvmField
        val b: CreationExtras = CreationExtras.Empty
    }
}
