package lazies

/**
 * A value computed on first use and kept (kotlin's lazy, under the name its callers use).
 */
class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
