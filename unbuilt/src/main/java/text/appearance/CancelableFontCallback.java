package text.appearance;

import android.graphics.Typeface;

import com.google.android.material.datepicker.i_2;

import font.FontCallback;

import fontstate.FontState;

/**
 * A font callback that, unless cancelled, applies the typeface to the font state of a font holder.
 */
public final class CancelableFontCallback extends FontCallback {

    /**
     * Fallback typeface, applied when retrieval fails.
     */
    public final Typeface typeface;
    public final i_2 fontHolder;
    /**
     * Once set to true, both callbacks leave the holder's state untouched, so a late result from a
     * cancelled request is ignored.
     */
    public boolean cancelled;

    /**
     * Creates a new cancelable font callback that applies font to the supplied font holder.
     *
     * @param fontHolder    The font holder to apply the font to.
     * @param typeface      The typeface to apply if retrieval fails.
     */
    public CancelableFontCallback(final i_2 fontHolder,
            final Typeface typeface) {
        this.typeface = typeface;
        this.fontHolder = fontHolder;
    }

    @Override
    public void onRetrievalFailed(final int reason) {
        // On failure the stored fallback typeface is used, not a retrieved one.
        if (!cancelled) {
            final FontState state = (FontState) fontHolder.b;
            if (state.isDifferent(typeface)) {
                state.setPending(false);
            }
        }
    }

    @Override
    public void onFontRetrieved(final Typeface typeface,
            final boolean fromMemoryCache) {
        // The parameter shadows the field, so here the retrieved typeface is checked, not the
        // fallback.
        if (!cancelled) {
            final FontState state = (FontState) fontHolder.b;
            if (state.isDifferent(typeface)) {
                state.setPending(false);
            }
        }
    }
}
