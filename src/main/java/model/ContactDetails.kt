/*
 * Mutable record of a name, email and mobile phone.
 */
package model

data class ContactDetails(
    @JvmField var firstName: String,
    @JvmField var lastName: String,
    @JvmField var email: String,
    @JvmField var mobilePhone: String
) {
    /**
     * toString lists all four fields under a fixed label.
     */
    override fun toString(): String =
        "PaxxServiceModel(firstName=$firstName, lastName=$lastName, email=$email, mobilePhone=$mobilePhone)"
}
