/*
 * Holds an insurance id and a birth date as two plain strings.
 */
package app.insurance

data class AddServiceModel(val insuranceId: String, val birthDate: String)
