package app.ui.address;

import com.symelix.achmea.presentation.common.fragment.WhatToTakeFragment;

/**
 * Injects the members of WhatToTakeFragment; the fragment component implements it.
 */
public interface WhatToTakeFragmentInjector {
    void injectWhatToTakeFragment(WhatToTakeFragment fragment);
}
