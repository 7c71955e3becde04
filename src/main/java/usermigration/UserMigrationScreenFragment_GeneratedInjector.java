package usermigration;

import com.symelix.achmea.presentation.migration.fragments.UserMigrationScreenFragment;

/**
 * Injects the members of UserMigrationScreenFragment; the fragment component implements it.
 */
public interface UserMigrationScreenFragment_GeneratedInjector {
    void injectUserMigrationScreenFragment(UserMigrationScreenFragment fragment);
}
