/*
 * Single-method callback that takes a MapCardFragment.
 */
package app.map.card;

import com.symelix.achmea.presentation.main.home.map.MapCardFragment;

public interface MapCardCallback {
    void accept(MapCardFragment mapCardFragment);
}
