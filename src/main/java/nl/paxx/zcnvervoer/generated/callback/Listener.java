package nl.paxx.zcnvervoer.generated.callback;

import android.view.View;

/**
 * Click callback of the bindings (the data-binding compiler's generated.callback.OnClickListener):
 * hands a click on to the binding with the id of the expression it came from.
 */
public final class Listener implements View.OnClickListener {
    final Handler mListener;
    final int mSourceId;

    public Listener(Handler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId);
    }

    public interface Handler {
        void onClick(int sourceId);
    }
}
