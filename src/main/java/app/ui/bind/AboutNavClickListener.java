/*
 * Handles clicks on the toolbar navigation button of an AboutActivity. It reads the navigation
 * controller's current destination, then either dispatches a back press or navigates up using the
 * stored app bar configuration. All three fields are set once in the constructor and read on each
 * click.
 */
package app.ui.bind;

import android.view.View;

import androidx.navigation.ui.AppBarConfiguration;

import com.symelix.achmea.presentation.about.AboutActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import androidx.navigation.ui.NavigationUI;

import nl.paxx.zcnvervoer.R;

public final class AboutNavClickListener implements View.OnClickListener {
    public final NavController navController;
    public final AboutActivity activity;
    public final AppBarConfiguration appBarConfiguration;

    public AboutNavClickListener(NavHostController navController, AboutActivity activity, AppBarConfiguration appBarConfiguration) {
        this.navController = navController;
        this.activity = activity;
        this.appBarConfiguration = appBarConfiguration;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = this.navController;
        // A null destination, as before any graph is set, falls to the navigate-up branch.
        NavDestination destination = navController.getCurrentDestination();
        // On the profile screen the toolbar arrow acts as a back press instead of navigating up.
        if (destination != null && destination.getId() == R.id.fragment_paxx_profile) {
            // Going through the dispatcher lets any registered OnBackPressedCallback handle the
            // press first.
            this.activity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            NavigationUI.navigateUp(navController, this.appBarConfiguration);
        }
    }
}
