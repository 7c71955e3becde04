package bookinjection;

import com.symelix.achmea.presentation.main.book.BookFragment;

/**
 * Injects the members of BookFragment; the fragment component implements it.
 */
public interface BookFragmentInjector {
    void injectBookFragment(BookFragment fragment);
}
