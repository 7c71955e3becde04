package app.viewmodel

/**
 * A [CreationExtras] that starts with a copy of the given extras.
 */
public class InitialCreationExtras(initialExtras: CreationExtras) :
    CreationExtras() {

    /**
     * flags is ignored; this always starts from the empty extras.
     */
    public constructor(flags: Int) : this(CreationExtras.EmptyCreationExtras)

    init {
        map.putAll(initialExtras.map)
    }
}
