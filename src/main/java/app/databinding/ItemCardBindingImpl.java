/*
 * Shows one news entry on a card. h() writes the news title into the label. On a full rebind it
 * attaches a debounced click to the card, which passes the NewsModel to the item's click listener.
 * Item changes arrive through setItem or q() and set bits in dirtyFlags, which h() takes and
 * clears under the lock. n() sets the full-rebind bit 0x4, and the constructor calls it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.news2.NewsModel;
import app.ui.BindingAdaptersKt;
import nl.paxx.zcnvervoer.generated.callback.Listener;
import s0.TextBindingAdapter;
import ui.binding.ServiceItemBinding;

import nl.paxx.zcnvervoer.R;

public final class ItemCardBindingImpl extends ItemCardBinding implements Listener.Handler {
    /**
     * Bit 0x1 means the item was replaced or changed as a whole, 0x2 means property 136 changed,
     * and 0x4 is the full rebind. The constructor's call to n() replaces the -1 start value.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView card;
    public final MaterialTextView labelText;
    public final Listener mCallback1;

    public ItemCardBindingImpl(final androidx.databinding.d bindingComponent, final View root) {
        // Two slots, with no includes and no id-only views: slot 0 is the card and slot 1 the
        // label.
        this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 2, null, null));
    }

    private ItemCardBindingImpl(final androidx.databinding.d bindingComponent, final View root, final Object[] bindings) {
        super(root, bindingComponent);
        this.card = (MaterialCardView)bindings[0];
        this.card.setTag((Object)null);
        this.labelText = (MaterialTextView)bindings[1];
        this.labelText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new Listener(this, 1);
        this.n();
    }

    @Override
    public final void onClick(int sourceId) {
        // Nothing happens when the item or its news entry is null; otherwise the listener receives
        // item.item as read at click time.
        final ServiceItemBinding item = this.mItem;
        if (item != null) {
            final NewsModel news = item.item;
            if (news != null) {
                item.getItemClickListener().accept(news);
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ServiceItemBinding item = this.mItem;
        final long dirtyFlags2 = dirtyFlags & 0x7L;
        String itemText = null;
        // With no item, the text stays null. With an item but no news entry or a null title, the
        // text becomes an empty string. Example: item present and news.title null gives an empty
        // string.
        if (dirtyFlags2 != 0L) {
            if (item != null) {
                final NewsModel news = item.item;
                if (news != null) {
                    itemText = news.title;
                }
                if (itemText == null) {
                    itemText = "";
                }
            }
        }
        // 0x4 marks a full rebind, when the click listener is attached
        if ((dirtyFlags & 0x4L) != 0x0L) {
            BindingAdaptersKt.bindDebouncedClick(this.card, this.mCallback1);
        }
        if (dirtyFlags2 != 0L) {
            // Any of 0x1, 0x2 or 0x4 rewrites the label, so a change to property 136 also
            // refreshes the title.
            TextBindingAdapter.setText(this.labelText, itemText);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Plain assignment drops other pending bits, but 0x4 alone passes every test in h().
            this.dirtyFlags = 4L;
        }
        this.r();
    }

    @Override
    public final boolean q(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the item set by setItem.
                return this.onFilterItemChanged(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setItem(final ServiceItemBinding item) {
        // 0 is the local field id that q() routes to onFilterItemChanged.
        this.s(0, item);
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.g(157);
        this.r();
    }

    /**
     * Field 0 means the whole item changed and sets the same bit as setItem. Field 136 sets 0x2.
     * Any other field returns false.
     */
    private boolean onFilterItemChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 136) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
