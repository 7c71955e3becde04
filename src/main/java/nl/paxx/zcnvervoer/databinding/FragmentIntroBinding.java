/*
 * The binding type for fragment_intro, holding an IntroViewModel. Inflation goes through
 * DataBindingUtil, which returns the concrete binding mapped to the layout.
 */
package nl.paxx.zcnvervoer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.symelix.achmea.presentation.auth.viewmodel.IntroViewModel;

import app.databinding.ViewDataBindingCompat;
import nl.paxx.zcnvervoer.R;

/**
 * Binding type of fragment_intro as IntroFragment names it; app.databinding.IntroBinding holds
 * its views and IntroBindingImpl binds them.
 */
public abstract class FragmentIntroBinding extends ViewDataBindingCompat {
    protected FragmentIntroBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public static FragmentIntroBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_intro, root, attachToRoot);
    }

    @Nullable
    public abstract IntroViewModel getViewModel();

    /**
     * Both model accessors are abstract, so the model is stored by whichever concrete binding
     * DataBindingUtil creates for fragment_intro.
     */
    public abstract void setViewModel(@Nullable IntroViewModel viewModel);
}
