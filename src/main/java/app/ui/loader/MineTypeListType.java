/*
 * Gson type token describing a List of MineTypeDto, used for generic list conversion.
 */
package app.ui.loader;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MineTypeListType extends TypeToken<List<? extends MineTypeDto>> {
}
