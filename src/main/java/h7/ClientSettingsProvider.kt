package h7

/**
 * Source of the client settings of a library client.
 */
interface ClientSettingsProvider {
    fun getClientSettings(): Any?
}
