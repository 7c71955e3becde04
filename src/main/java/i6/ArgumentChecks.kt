package i6

/**
 * AppAuth's argument check: IllegalArgumentException with [message] when [expression] is false.
 */
object ArgumentChecks {
    fun checkArgument(message: String, expression: Boolean) {
        require(expression) { message }
    }
}
