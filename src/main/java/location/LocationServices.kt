package location

/**
 * The location services API of Google Play services, named by its key.
 */
object LocationServices {
    @JvmField
    val API = "LocationServices.API"
}
