package bookinjection;

import com.symelix.achmea.presentation.main.book.BookPreviewFragment;

/**
 * Injects the members of BookPreviewFragment; the fragment component implements it.
 */
public interface BookPreviewFragmentInjector {
    void injectBookPreviewFragment(BookPreviewFragment fragment);
}
