/*
 * Hosts the about screen's navigation graph in fc_about and wires the toolbar to it. The activity
 * also acts as a MessageSink, showing each message as an error dialog.
 */
package com.symelix.achmea.presentation.about

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import app.ui.bind.InjectableActivity
import app.databinding.AboutBinding
import app.dialogs.MessageSink
import nl.paxx.zcnvervoer.R
import app.view.util.UiUtils

class AboutActivity : InjectableActivity(),
        MessageSink {

    private val viewModel: AboutViewModel by viewModels()
    private lateinit var binding: AboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registering the view model lets its onStart/onStop start and stop loading tracking with
        // this activity.
        lifecycle.addObserver(viewModel)
        val navController = (supportFragmentManager.findFragmentById(R.id.fc_about) as NavHostFragment).navController
        // With an empty top-level set, every destination, including the start one, shows an up
        // arrow.
        val appBarConfiguration = AppBarConfiguration(emptySet(), null, ::onSupportNavigateUp)
        binding.tbAbout.setupWithNavController(navController, appBarConfiguration)
        // Set after setupWithNavController so it replaces that listener. When the graph cannot go
        // back further, the activity closes.
        binding.tbAbout.setNavigationOnClickListener {
            if (!navController.navigateUp(appBarConfiguration)) finish()
        }

        // The event payload is ignored; any event just hides the keyboard.
        viewModel.events.observe(this) { UiUtils.hideKeyboard(this, null) }

        // Makes the view model available to the layout's binding expressions.
        binding.viewModel = viewModel
    }


    override fun onMessage(message: String) {
        UiUtils.showErrorDialog(this, message).show()
    }
}
