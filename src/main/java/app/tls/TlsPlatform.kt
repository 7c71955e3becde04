package app.tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import okhttp3.Protocol
import okhttp3.internal.platform.Platform as h_2
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter as k_2
import okhttp3.internal.platform.android.SocketAdapter as l_2
import okhttp3.internal.tls.BasicCertificateChainCleaner
import okhttp3.internal.tls.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class TlsPlatform : h_2() {

    // Socket adapters, keeping only those supported on this device
    val providers = arrayListOf<l_2?>(
        if (h_2.isAndroid && Build.VERSION.SDK_INT >= 29) Android10SocketAdapter() else null,
        k_2(AndroidSocketAdapter.playProviderFactory),
        k_2(ConscryptSocketAdapter.factory),
        k_2(BouncyCastleSocketAdapter.factory)
    ).filterNotNull().filter { it.isSupported() }

    /**
     * Uses the first provider that matches the socket. If none accepts it, nothing is done.
     */
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) =
        providers.firstOrNull { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols) ?: Unit

    /**
     * Follows the same first-match rule as configureTlsExtensions. Returns null when no provider accepts the socket.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        providers.firstOrNull { it.matchesSocket(socket) }?.getSelectedProtocol(socket)

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // X509TrustManagerExtensions rejects trust managers it cannot wrap
        val extensions: X509TrustManagerExtensions? = try {
            // The constructor throws IllegalArgumentException for a trust manager it cannot wrap.
            // That case becomes null here, not an error.
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        val cleaner: CertificateChainCleaner? =
            // okhttp's AndroidCertificateChainCleaner is internal to its module, so it is built
            // through its public constructor by reflection.
            if (extensions != null) Class.forName("okhttp3.internal.platform.android.AndroidCertificateChainCleaner")
                .getConstructor(X509TrustManager::class.java, X509TrustManagerExtensions::class.java)
                .newInstance(trustManager, extensions) as CertificateChainCleaner else null
        // When the extensions could not be built, falls back to the basic cleaner over the trust
        // root index.
        return cleaner ?: BasicCertificateChainCleaner(buildTrustRootIndex(trustManager))
    }

    /**
     * The per-host isCleartextTrafficPermitted overload needs API level 24, so the lint check is
     * suppressed.
     */
    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    companion object {
        // Uses the same condition as the first provider: Android and API level 29 or higher.
        @JvmField
        val isPlatformSupported: Boolean = h_2.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
