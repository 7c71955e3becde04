package n1

/**
 * Thrown when claims cannot be converted to JSON.
 */
class c_2(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
