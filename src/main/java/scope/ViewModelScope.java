package scope;

/**
 * The viewModelScope lookups of app.lifecycle.ViewModelScope, under this name.
 */
public final class ViewModelScope extends app.lifecycle.ViewModelScope {
}
