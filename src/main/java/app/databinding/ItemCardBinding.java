/*
 * Abstract binding for R.layout.layout_news_item that holds the ServiceItemBinding to display.
 * ItemCardBindingImpl implements setItem and binds the card and its label.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.binding.ServiceItemBinding;

public abstract class ItemCardBinding extends ViewDataBindingCompat {
    public static final int LAYOUT_ID;

    public ServiceItemBinding mItem;

    static {
        // LAYOUT_ID stays 0; inflate names the layout resource directly instead.
        LAYOUT_ID = 0;
    }

    /**
     * Takes the root before the component, the reverse of the other binding constructors here, and
     * reserves one local-field slot.
     */
    public ItemCardBinding(final View _root, final Object _bindingComponent) {
        super(1, _root, _bindingComponent);
    }

    public abstract void setItem(final ServiceItemBinding item);

    public static ItemCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.layout_news_item, root, attachToRoot);
    }
}
