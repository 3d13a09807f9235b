package app.ui.loader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Tells whether an item has the same uid as the given item.
public final class SameIdPredicate extends Lambda implements Function1 {
    final MineTypeDto item;

    public SameIdPredicate(MineTypeDto mineTypeDto) {
        super(1);
        this.item = mineTypeDto;
    }

    /**
     * The argument must be a MineTypeDto, or the cast throws ClassCastException. The result is a
     * boxed Boolean.
     */
    @Override
    public final Object invoke(Object o) {
        MineTypeDto it = (MineTypeDto) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(Intrinsics.areEqual(it.getUid(), this.item.getUid()));
    }
}
