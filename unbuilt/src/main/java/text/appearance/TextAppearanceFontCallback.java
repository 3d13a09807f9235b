package text.appearance;

import android.graphics.Typeface;

import font.FontCallback;

/**
 * Records the outcome of an asynchronous font request on the TextAppearance before forwarding it,
 * so later calls see the font as resolved.
 */
public final class TextAppearanceFontCallback extends FontCallback {

    public final TextAppearance textAppearance;
    public final FontCallback delegate;

    /**
     * Construct a new font callback which stores the font retrieved for a
     * {@link TextAppearance}.
     *
     * @param textAppearance The text appearance instance.
     * @param delegate       The callback to pass font retrieval updates to.
     */
    public TextAppearanceFontCallback(final TextAppearance textAppearance,
            final FontCallback delegate) {
        this.textAppearance = textAppearance;
        this.delegate = delegate;
    }

    @Override
    public void onRetrievalFailed(final int reason) {
        // Marked resolved even on failure, so later fetchFont calls answer from the fallback
        // without requesting again.
        textAppearance.fontResolved = true;
        delegate.onRetrievalFailed(reason);
    }

    @Override
    public void onTypefaceRetrieved(final Typeface font) {
        // The retrieved font is restyled with the appearance's textStyle; the styled font is what
        // gets stored and forwarded, flagged as not from the memory cache.
        textAppearance.font = Typeface.create(font, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        delegate.onFontRetrieved(textAppearance.font, false);
    }
}
