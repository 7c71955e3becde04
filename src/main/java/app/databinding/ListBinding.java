/*
 * Data binding for a layout whose only bound view is a RecyclerView, plus a helper that inflates
 * the about-services layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBindingCompat {

    public final RecyclerView recyclerView;

    public ListBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(0, view, obj);
        this.recyclerView = recyclerView2;
    }

    public static ListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil infers the return type, so this layout's generated binding must be a
        // ListBinding or the cast fails at runtime.
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_about_services, root, attachToRoot);
    }
}
