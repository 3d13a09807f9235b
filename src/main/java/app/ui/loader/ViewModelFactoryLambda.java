/*
 * Zero-argument function that fetches the activity-scoped ItemListViewModel through a
 * ViewModelProvider. Repeated calls on the same activity get the instance already kept in that
 * activity's store.
 */
package app.ui.loader;

import androidx.lifecycle.ViewModelProvider;

import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    final MineTypeCrudActivity activity;

    public ViewModelFactoryLambda(MineTypeCrudActivity mineTypeCrudActivity) {
        super(0);
        this.activity = mineTypeCrudActivity;
    }

    @Override
    public final Object invoke() {
        return new ViewModelProvider(this.activity).get(ItemListViewModel.class);
    }
}
