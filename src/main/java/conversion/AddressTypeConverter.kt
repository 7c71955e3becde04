package conversion

/**
 * Converts the address type of an AddressModel (1 = source, 2 = destination, 3 = any other
 * address) to the name it is written under in a Parcel, and back.
 */
object AddressTypeConverter {
    private val names = arrayOf("SOURCE", "DESTINATION", "OTHER")

    fun toName(addressType: Int): String = if (addressType == 0) "" else names[addressType - 1]

    /**
     * An unknown or missing name gives 0, the value of no address type.
     */
    fun fromName(name: String?): Int = names.indexOf(name) + 1
}
