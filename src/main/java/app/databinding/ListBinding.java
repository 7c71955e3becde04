package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for layouts built around one RecyclerView, which the subclass passes in already looked up.
 */
public abstract class ListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ListBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(0, view, obj);
        this.recyclerView = recyclerView2;
    }
}
