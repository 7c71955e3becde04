package app.functions

// Action run for each value of a collected flow.
typealias l_2 = (Any) -> Unit
