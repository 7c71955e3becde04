package androidx.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.resources.ResourceProvider
import app.storage.UserSessionStore
import com.symelix.achmea.business.domain.user.AddressModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.Request

/**
 * Static helpers reached under one holder: the lifecycle scope of an owner, lazy values, the
 * validation message, the address texts and the session header of API requests.
 */
object q_2 {

    /** Lifecycle scope of an owner; [b] runs a block while the owner is at least started. */
    class LifecycleLauncher(private val owner: LifecycleOwner) {
        @Suppress("DEPRECATION")
        fun b(block: suspend CoroutineScope.() -> Unit): Job = owner.lifecycleScope.launchWhenStarted(block)
    }

    @JvmStatic
    fun i(owner: LifecycleOwner): LifecycleLauncher = LifecycleLauncher(owner)

    @JvmStatic
    fun <T> j(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Adds the message of [resId] to [message], one message a line. */
    @JvmStatic
    fun c(message: String, resources: ResourceProvider, resId: Int): String {
        val text = resources.getString(resId)
        return if (message.isBlank()) text else message + "\n" + text
    }

    /** Zip code and city, e.g. "1234 AB Amsterdam". */
    @JvmStatic
    fun f(address: AddressModel, resources: ResourceProvider): String =
        listOf(address.zip, address.city)
            .filter { it.isNotBlank() }
            .joinToString(" ")

    /** Street, number and addition, e.g. "Dorpsstraat 12a". */
    @JvmStatic
    fun u(address: AddressModel, resources: ResourceProvider): String =
        listOf(address.street, address.houseNumber + address.houseNumberAdd)
            .filter { it.isNotBlank() }
            .joinToString(" ")

    /** The whole address on one line, e.g. "Dorpsstraat 12a, Amsterdam". */
    @JvmStatic
    fun t(address: AddressModel?, resources: ResourceProvider): String {
        if (address == null) return ""
        return listOf(u(address, resources), address.city)
            .filter { it.isNotBlank() }
            .joinToString(", ")
    }

    /** Text of the toast shown for the support phone item: the number to call. */
    @JvmStatic
    fun g(): String = "000-000 00 00"

    /** Adds the bearer token of the stored session to an API request. */
    @JvmStatic
    fun q(builder: Request.Builder, tokenStore: UserSessionStore) {
        val accessToken = tokenStore.authState?.accessToken
        if (!accessToken.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $accessToken")
        }
    }
}
