package app.navigation

// Navigation to a destination by action id alone, under the name the booking lambdas use.
typealias NavDirection = androidx.navigation.ActionOnlyNavDirections
