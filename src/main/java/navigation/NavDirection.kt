package navigation

// Navigation to a destination by action id alone, under the name some callers use.
typealias NavDirection = androidx.navigation.ActionOnlyNavDirections
