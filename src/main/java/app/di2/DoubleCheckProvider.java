/*
 * Wraps a provider so its value is computed at most once and cached, using double-checked locking
 * on volatile fields; of returns an existing DoubleCheckProvider unwrapped.
 */
package app.di2;

public final class DoubleCheckProvider<T> implements ub.a_2<T> {
    /**
     * Sentinel distinct from every provided value, so a null result is cached like any other.
     */
    public static final Object UNINITIALIZED;

    public volatile ub.a_2<T> provider;
    public volatile Object instance;

    static {
        UNINITIALIZED = new Object();
    }

    public DoubleCheckProvider(
         ub.a_2<T> provider
    ) {
        instance = DoubleCheckProvider.UNINITIALIZED;
        this.provider = provider;
    }
    public static <P extends ub.a_2<T>, T> ub.a_2<T> of(P provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider<>(provider);
    }
    @Override
    public final T get() {
        Object typedResult = instance;

        if ( typedResult == UNINITIALIZED ) {
            synchronized ( this ) {
            typedResult = this.instance;
            if ( typedResult == UNINITIALIZED ) {
                typedResult = provider.get();

                // If provider.get re-entered on this thread and stored a different object, the
                // call fails; e.g. inner call stored B, outer got A, so it throws naming B & A.
                Object currentInstance = this.instance;
                if ((( currentInstance != UNINITIALIZED ) ) && ( currentInstance != typedResult )) {
                    StringBuilder message = new StringBuilder("Scoped provider was invoked recursively returning different results: ");
                    message.append( currentInstance );
                    message.append( " & " );
                    message.append( typedResult );
                    message.append( ". This is likely due to a circular dependency." );
                    throw new IllegalStateException( message.toString());
                }

                instance = typedResult;

                // The provider is dropped once the value is cached, since later calls never reach
                // it.
                provider = null;
            }
        }
        }

        return (T) typedResult;
    }
}
