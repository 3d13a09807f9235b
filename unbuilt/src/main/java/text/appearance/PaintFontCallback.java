package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import font.FontCallback;

/**
 * Applies the font resolved for a TextAppearance to a paint, then forwards the result to the
 * delegate.
 */
public final class PaintFontCallback extends FontCallback {

    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback delegate;

    /**
     * Construct a new font callback which applies the retrieved font of a
     * {@link TextAppearance} to the supplied {@link android.text.TextPaint}.
     *
     * @param textAppearance The text appearance instance.
     * @param context        The context to apply resources with and from.
     * @param paint          The text paint to apply the font to.
     * @param delegate       The callback to pass font retrieval updates to.
     */
    public PaintFontCallback(final TextAppearance textAppearance,
                      final Context context,
                      final TextPaint paint,
                      final FontCallback delegate) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onRetrievalFailed(final int reason) {
        // The paint is not changed here, so it keeps the fallback typeface that updatePaint
        // applied earlier.
        delegate.onRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(final Typeface font,
                                final boolean fromMemoryCache) {
        // The paint is updated before the delegate is told, so the delegate always sees a paint
        // that already carries the new font.
        textAppearance.applyTypefaceToPaint(context, paint, font);
        delegate.onFontRetrieved(font, fromMemoryCache);
    }
}
