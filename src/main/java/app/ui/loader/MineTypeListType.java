package app.ui.loader;

import java.util.List;

/**
 * The superclass type argument, a List of MineTypeDto, is kept in the class file for reflection.
 */
public final class MineTypeListType extends l3.a_2<List<? extends MineTypeDto>> {
}
