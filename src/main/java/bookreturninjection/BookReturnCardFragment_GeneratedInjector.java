package bookreturninjection;

import com.symelix.achmea.presentation.main.home.bookreturn.BookReturnCardFragment;

/**
 * Injects the members of BookReturnCardFragment; the fragment component implements it.
 */
public interface BookReturnCardFragment_GeneratedInjector {
    void injectBookReturnCardFragment(BookReturnCardFragment fragment);
}
