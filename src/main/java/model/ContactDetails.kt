package model

/**
 * The fields are mutable, so changing one after use as a hash key changes its hashCode.
 */
data class ContactDetails(
    var firstName: String,
    var lastName: String,
    var email: String,
    var mobilePhone: String
) {
    override fun toString(): String =
        "PaxxServiceModel(firstName=$firstName, lastName=$lastName, email=$email, mobilePhone=$mobilePhone)"
}
