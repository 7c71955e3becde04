package app.tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.tls.h_2
import fd.k_2
import fd.l_2
import wc.w_2
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class TlsPlatform : h_2() {

    // Socket adapters, keeping only those supported on this device
    val providers = arrayListOf<l_2?>(
        if (h_2.a_2.c() && Build.VERSION.SDK_INT >= 29) fd.b_2() else null,
        k_2(fd.g_2.f),
        k_2(fd.j_2.a),
        k_2(fd.h_2.a)
    ).filterNotNull().filter { it.c() }

    /**
     * Uses the first provider whose a() accepts the socket. If none accepts it, nothing is done.
     */
    override fun d(sslSocket: SSLSocket, hostname: String?, protocols: List<w_2>) =
        providers.firstOrNull { it.a(sslSocket) }?.d(sslSocket, hostname, protocols) ?: Unit

    /**
     * Follows the same first-match rule as d. Returns null when no provider accepts the socket.
     */
    override fun f(socket: SSLSocket): String? =
        providers.firstOrNull { it.a(socket) }?.b(socket)

    override fun b(trustManager: X509TrustManager): androidx.activity.result.c_2 {
        // X509TrustManagerExtensions rejects trust managers it cannot wrap
        val extensions: X509TrustManagerExtensions? = try {
            // The constructor throws IllegalArgumentException for a trust manager it cannot wrap.
            // That case becomes null here, not an error.
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        val cleaner: androidx.activity.result.c_2? =
            if (extensions != null) fd.c_2(trustManager, extensions) else null
        // When the extensions could not be built, falls back to hd.a_2 built from c(trustManager).
        return cleaner ?: hd.a_2(c(trustManager))
    }

    /**
     * The per-host isCleartextTrafficPermitted overload needs API level 24, so the lint check is
     * suppressed.
     */
    @SuppressLint("NewApi")
    override fun h(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    companion object {
        // Uses the same condition as the first provider: h_2.a_2.c() and API level 29 or higher.
        @JvmField
        val isPlatformSupported: Boolean = h_2.a_2.c() && Build.VERSION.SDK_INT >= 29
    }
}
