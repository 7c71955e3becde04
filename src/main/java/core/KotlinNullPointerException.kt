/*
 * NullPointerException subtype whose two constructors pass an optional message upward.
 */
package core

public class KotlinNullPointerException : NullPointerException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
}
