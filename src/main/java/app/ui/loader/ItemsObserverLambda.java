package app.ui.loader;

import b4.f_2;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;

import java.util.List;

/**
 * Throws while the activity's adapter is still null, so observing must start only after the
 * adapter exists.
 */
public final class ItemsObserverLambda extends l4.i_2 implements k4.l_2 {
    final MineTypeCrudActivity activity;

    public ItemsObserverLambda(MineTypeCrudActivity mineTypeCrudActivity) {
        super(1);
        this.activity = mineTypeCrudActivity;
    }

    @Override
    public final Object g(Object obj) {
        List<MineTypeDto> list = (List) obj;
        CheckListAdapter adapter = MineTypeCrudActivity.adapterOf(this.activity);
        if (adapter == null) {
            f_2.k2("mAdapter");
            throw null;
        }
        f_2.p(list);
        adapter.submitList(list);
        return b4.i_2.a;
    }
}
