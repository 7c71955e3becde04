/*
 * Shared runtime instance of SkipCallbackExecutor for code that needs an annotation object rather
 * than one declared on a method.
 */
package net.jalvovia.call;

import java.lang.annotation.Annotation;

public final class SkipCallbackExecutorImpl implements SkipCallbackExecutor {
    public static final SkipCallbackExecutorImpl INSTANCE = new SkipCallbackExecutorImpl();

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        // Equal to any SkipCallbackExecutor instance, since the annotation has no members to
        // compare.
        return obj instanceof SkipCallbackExecutor;
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        // An annotation's hash is a sum over its members; with no members, the sum is 0.
        return 0;
    }

    @Override // java.lang.annotation.Annotation
    public final Class<? extends Annotation> annotationType() {
        return SkipCallbackExecutor.class;
    }

    @Override
    public final String toString() {
        return "@" + SkipCallbackExecutor.class.getName() + "()";
    }
}
