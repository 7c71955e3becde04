package logging

/** The app's debug log; messages go to the planted Timber trees. */
object AppLog {
    @JvmStatic
    fun log(message: String) = qd.a_2.a(message)
}
