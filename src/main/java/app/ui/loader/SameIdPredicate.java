package app.ui.loader;

import b4.f_2;

import k4.l_2;

import l4.i_2;

// Tells whether an item has the same uid as the given item.
public final class SameIdPredicate extends i_2 implements l_2 {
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
    public final Object g(Object o) {
        MineTypeDto it = (MineTypeDto) o;
        f_2.t(it, "it");
        return Boolean.valueOf(f_2.d(it.getUid(), this.item.getUid()));
    }
}
