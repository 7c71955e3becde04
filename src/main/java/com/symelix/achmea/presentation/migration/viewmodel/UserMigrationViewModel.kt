package com.symelix.achmea.presentation.migration.viewmodel

import app.ui.ObservableLiveData
import com.google.android.gms.internal.measurement.j6_2
import kotlinx.coroutines.flow.t_2

class UserMigrationViewModel : ObservableLiveData() {

    /**
     * Only this class can reach events; observers use eventFlow.
     */
    private val events = j6_2.b(0, null, 7)
    val eventFlow = t_2(events)

}
