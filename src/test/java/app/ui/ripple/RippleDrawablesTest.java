/*
 * Checks that RippleDrawables builds a RippleDrawable from a themed context with an 8-pixel inset
 * mask and a visible, non-transparent ripple color.
 */
package app.ui.ripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.defaultappmanager.pro.R;

@RunWith(RobolectricTestRunner.class)
public class RippleDrawablesTest {

    @Test
    public void rippleUsesThemeHighlightAndInsetMask() {
        // The ripple color comes from the theme, so the context must carry AppTheme rather than
        // the bare application theme.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

        Drawable drawable = RippleDrawables.createRippleDrawable(context, 8);

        assertTrue(drawable instanceof RippleDrawable);
        RippleDrawable ripple = (RippleDrawable) drawable;
        InsetDrawable mask = (InsetDrawable) ripple.findDrawableByLayerId(android.R.id.mask);
        // Setting outer bounds of 48x48 makes the inset apply: 8 in from each side gives (8, 8,
        // 40, 40) for the inner drawable.
        mask.setBounds(0, 0, 48, 48);
        assertEquals(new Rect(8, 8, 40, 40), mask.getDrawable().getBounds());
        // RippleDrawable has no public getter for its color, so the test reads the ColorStateList
        // from its internal state through reflection.
        ColorStateList color = ReflectionHelpers.getField(ReflectionHelpers.getField(ripple, "mState"), "mColor");
        assertNotEquals(Color.TRANSPARENT, color.getDefaultColor());
    }
}
