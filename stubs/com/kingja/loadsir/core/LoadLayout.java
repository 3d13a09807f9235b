/*
 * Stand-in for com.kingja.loadsir.core.LoadLayout of the LoadSir library, which no Maven registry
 * serves: a frame that shows either the registered view or the layout of one callback.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final View content;
    private final Map<Class<? extends Callback>, View> callbackViews = new HashMap<>();

    LoadLayout(View content) {
        super(content.getContext());
        this.content = content;
        showView(content);
    }

    View getContent() {
        return content;
    }

    /**
     * Each callback class is created (it needs a public no-argument constructor) and inflated
     * once, then reused.
     */
    void showCallback(Class<? extends Callback> callback) {
        View view = callbackViews.get(callback);
        if (view == null) {
            try {
                view = callback.getDeclaredConstructor().newInstance().getRootView(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + callback.getName(), e);
            }
            callbackViews.put(callback, view);
        }
        showView(view);
    }

    void showView(View view) {
        if (getChildCount() == 1 && getChildAt(0) == view) {
            return;
        }
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
