/*
 * A notification token with a register-or-not flag.
 */
package model

data class NotificationTokenModel(
    val token: String,
    val register: Boolean
) {
    /**
     * Outside the constructor, so equals ignores it; toString prints it.
     */
    val version: String = "1.2.1"

    override fun toString(): String =
        "NotificationTokenModel(token=$token, register=$register, version=$version)"
}
