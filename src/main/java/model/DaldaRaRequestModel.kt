package model

/**
 * Holds exactly one DaldaRaModel, whose own fields may still be null.
 */
data class DaldaRaRequestModel(
    val daldaRaNetworkModel: DaldaRaModel
)
