/*
 * One-argument callback that pushes a new list of MineTypeDto entries into the activity's
 * CheckListAdapter through submitList. LiveDataFunctionWrapper adapts it into a LiveData Observer.
 */
package app.ui.loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;

import java.util.List;

public final class ItemsObserverLambda extends Lambda implements Function1 {
    final MineTypeCrudActivity activity;

    public ItemsObserverLambda(MineTypeCrudActivity mineTypeCrudActivity) {
        super(1);
        this.activity = mineTypeCrudActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List<MineTypeDto> list = (List) obj;
        CheckListAdapter adapter = MineTypeCrudActivity.adapterOf(this.activity);
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // A null list throws here, after the adapter check, so neither a missing adapter nor a
        // missing list passes silently.
        Intrinsics.checkNotNull(list);
        adapter.submitList(list);
        return Unit.INSTANCE;
    }
}
