package app.news

import androidx.databinding.BaseObservable

/**
 * Item model of a home news row; the row's binding observes it but binds none of its values.
 */
class NewsItemViewModel : BaseObservable()
