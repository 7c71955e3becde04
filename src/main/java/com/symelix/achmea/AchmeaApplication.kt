package com.symelix.achmea

import app.di.CrashlyticsTree
import app.di.InjectableApplication
import qd.a_2

class AchmeaApplication : InjectableApplication() {
    override fun onCreate() {
        super.onCreate()

        // Plant the tree into the logging forest
        val tree: a_2.b_2 = CrashlyticsTree()
        // Identity check: the object held in a_2.c is never added to a_2.a.
        if (tree === a_2.c) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = a_2.a
        synchronized(trees) {
            trees.add(tree)
            // The array in a_2.b is rebuilt under the same lock as the add, so it always holds
            // every planted tree.
            a_2.b = trees.toArray(arrayOfNulls<a_2.b_2>(trees.size))
        }
    }
}
