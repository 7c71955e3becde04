package bookinjection;

import com.symelix.achmea.presentation.main.book.BookReturnFragment;

/**
 * Injects the members of BookReturnFragment; the fragment component implements it.
 */
public interface BookReturnFragmentInjector {
    void injectBookReturnFragment(BookReturnFragment fragment);
}
