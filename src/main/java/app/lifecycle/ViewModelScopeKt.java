package app.lifecycle;

/**
 * The viewModelScope lookups of app.lifecycle.ViewModelScope, under this name.
 */
public final class ViewModelScopeKt extends app.lifecycle.ViewModelScope {
}
