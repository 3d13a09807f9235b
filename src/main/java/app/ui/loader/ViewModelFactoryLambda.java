package app.ui.loader;

import androidx.lifecycle.ViewModelProvider;

import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;

public final class ViewModelFactoryLambda extends l4.i_2 implements k4.a_2 {
    final MineTypeCrudActivity activity;

    public ViewModelFactoryLambda(MineTypeCrudActivity mineTypeCrudActivity) {
        super(0);
        this.activity = mineTypeCrudActivity;
    }

    @Override
    public final Object c() {
        // ViewModelProvider returns the same ItemListViewModel instance for this activity on
        // repeated calls.
        return new ViewModelProvider(this.activity).get(ItemListViewModel.class);
    }
}
