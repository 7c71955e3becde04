package nl.paxx.zcnvervoer.generated.callback;

import android.view.View;

/**
 * Click callback of the bindings (the data-binding compiler's generated.callback.OnClickListener):
 * hands a click on to the binding with the id of the expression it came from.
 */
public class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId);
    }

    public interface ClickHandler {
        void onClick(int sourceId);
    }
}
