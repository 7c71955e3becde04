package listener;

/** The bindings' click callback under the package this binding imports it from. */
public final class ClickListener extends nl.paxx.zcnvervoer.generated.callback.ClickListener {
    public ClickListener(ClickHandler listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface ClickHandler extends nl.paxx.zcnvervoer.generated.callback.ClickListener.ClickHandler {
    }
}
