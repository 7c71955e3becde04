package bookinjection;

import com.symelix.achmea.presentation.main.book.TreatmentPlansFragment;

/**
 * Injects the members of TreatmentPlansFragment; the fragment component implements it.
 */
public interface TreatmentPlansFragmentInjector {
    default void inject(TreatmentPlansFragment fragment) {
        injectTreatmentPlansFragment(fragment);
    }

    void injectTreatmentPlansFragment(TreatmentPlansFragment fragment);
}
