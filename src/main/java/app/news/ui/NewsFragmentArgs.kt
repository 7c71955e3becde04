/*
 * Builds NewsFragmentArgs from a navigation Bundle. The newsItemId string is required.
 */
package app.news.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewsFragmentArgs(val newsItemId: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsFragmentArgs {

            // Uses this class's loader for any parcelled values in the bundle.
            bundle.classLoader = NewsFragmentArgs::class.java.classLoader
            // A missing key and a null value fail with different messages.
            if (!bundle.containsKey("newsItemId")) {
                throw IllegalArgumentException("Required argument \"newsItemId\" is missing and does not have an android:defaultValue")
            }

            val newsItemId = bundle.getString("newsItemId")
                ?: throw IllegalArgumentException("Argument \"newsItemId\" is marked as non-null but was passed a null value.")

            return NewsFragmentArgs(newsItemId)
        }

    }
}
