package q

/** A receiver of results. */
interface i_2

/** Holds a receiver of results. */
class j_2(@JvmField val receiver: i_2)
