/*
 * Three vehicle kinds; TreatmentPlanModel stores one per plan.
 */
package model

enum class VehicleType {
    TAXI,
    WHEEL_CHAIR_TAXI,
    UNKNOWN
}
