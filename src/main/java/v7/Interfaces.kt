package v7

/** Marks a class that holds resources. */
interface ResourceMarker

/** Constructs an object (Gson's ObjectConstructor). */
interface j_2 {
    fun f(): Any
}
