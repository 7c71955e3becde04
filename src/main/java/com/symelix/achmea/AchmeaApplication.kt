package com.symelix.achmea

import app.di.CrashlyticsTree
import app.di.InjectableApplication
import timber.log.Timber

class AchmeaApplication : InjectableApplication() {
    override fun onCreate() {
        super.onCreate()

        // Plant the tree into the logging forest
        Timber.plant(CrashlyticsTree())
    }
}
