/*
 * Gives LoadSir the layout_loading view to show while a screen loads.
 */
package com.zalteria.app.defaultappmanager.callback;

import com.kingja.loadsir.callback.Callback;
import com.zalteria.app.defaultappmanager.R;

public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
