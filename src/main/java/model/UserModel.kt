/*
 * Minimal user record made of an id and a user name.
 */
package model

data class UserModel(
    val id: String,
    val userName: String
)
