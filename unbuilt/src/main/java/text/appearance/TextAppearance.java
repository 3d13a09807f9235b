package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import font.FontCallback;

import resources.AdapterCompanion;

import resources.styleable.StyleableIds;

import util.Utils;

/**
 * Collection of the properties specific to a text appearance style resource.
 */
public final class TextAppearance {

    /**
     * Text size.
     */
    public float textSize;

    /**
     * Text color as a color state list.
     */
    public ColorStateList textColor;

    /**
     * Indicates a regular text style.
     */
    static final int NORMAL = 0;

    /**
     * Indicates a bold text style.
     */
    static final int BOLD = 1;

    /**
     * Indicates an italic text style.
     */
    static final int ITALIC = 2;

    /**
     * Index of the sans-serif font family.
     */
    private static final int SANS = 1;

    /**
     * Index of the serif font family.
     */
    private static final int SERIF = 2;

    /**
     * Index of the monospace font family.
     */
    private static final int MONOSPACE = 3;

    /**
     * Style attribute bitmask for this text appearance. May be any combination
     * of {@link #NORMAL}, {@link #BOLD}, and {@link #ITALIC}.
     */
    public final int textStyle;

    /**
     * Which font family to use.
     */
    public final int fontFamily;

    /**
     * Resource identifier of a custom font resource, if provided.
     */
    public final int fontResId;

    /**
     * Name of a custom font family, if provided.
     */
    public final String fontFamilyName;

    /**
     * The resolved typeface.
     */
    public Typeface font;

    /**
     * Whether the typeface has been resolved.
     */
    public boolean fontResolved = false;

    /**
     * Shadow color, horizontal and vertical offsets, and radius.
     */
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    /**
     * Whether a {@link #letterSpacing} value is set.
     */
    public final boolean hasLetterSpacing;

    /**
     * Letter spacing.
     */
    public final float letterSpacing;

    /**
     * Loads a text appearance from the specified style resource.
     *
     * @param context          the source context
     * @param appearanceResId  text appearance resource id
     */
    public TextAppearance(final Context context,
            final int appearanceResId) {
        // Indices below are positions in StyleableIds.textAppearanceAttrs; reordering that array
        // changes what each read means.
        TypedArray array = context.obtainStyledAttributes(appearanceResId,
                StyleableIds.textAppearanceAttrs);

        // Obtain text size and color, either may be missing.
        textSize = array.getDimension(0, 0);
        textColor = Utils.getColorStateList(context, array, 3);
        // These two color lists are read and discarded; they do not affect the appearance.
        Utils.getColorStateList(context, array, 4);
        Utils.getColorStateList(context, array, 5);

        textStyle = array.getInt(2, NORMAL);

        // With no value set, the family falls back to SANS.
        fontFamily = array.getInt(1, SANS);

        // Prefer the font attribute at index 12, else fall back to index 10.
        int fontResIdTmp = 10;
        // The font resource id and the family name come from the same index, so they always
        // describe one attribute; fontResId is 0 when it holds no resource.
        if (array.hasValue(12)) {
            fontResIdTmp = 12;
        }
        fontResId = array.getResourceId(fontResIdTmp, 0);
        fontFamilyName = array.getString(fontResIdTmp);

        // Read but not used.
        array.getBoolean(14, false);

        // Read the shadow color and offsets, if specified.
        shadowColor = Utils.getColorStateList(context, array, 6);
        shadowDx = array.getFloat(7, 0);
        shadowDy = array.getFloat(8, 0);
        shadowRadius = array.getFloat(9, 0);

        // Recycled before the second obtainStyledAttributes call, which reuses the variable.
        array.recycle();

        // Read the letter spacing.
        array = context.obtainStyledAttributes(
                appearanceResId, StyleableIds.letterSpacingAttrs);
        // Kept separately so that an unset spacing leaves the paint's spacing alone, while an
        // explicit 0 still resets it.
        hasLetterSpacing = array.hasValue(0);
        letterSpacing = array.getFloat(0, 0);
        array.recycle();
    }

    /**
     * Fills font only when it is still null: first from the family name, then from the family
     * index. Example: fontFamily 3 with textStyle 3 gives bold italic monospace; an unknown index
     * gives the default face.
     */
    public void ensureTypeface() {
        if (font == null && fontFamilyName != null) {
            font = Typeface.create(fontFamilyName, textStyle);
        }
        // Fall back to a system font family with the text style.
        if (font == null) {
            switch (fontFamily) {
                case SANS:
                    font = Typeface.SANS_SERIF;
                    break;
                case SERIF:
                    font = Typeface.SERIF;
                    break;
                case MONOSPACE:
                    font = Typeface.MONOSPACE;
                    break;
                default:
                    font = Typeface.DEFAULT;
                    break;
            }
            font = Typeface.create(font, textStyle);
        }
    }

    /**
     * Synchronously loads the typeface for this text appearance, falling back
     * to a system font family.
     */
    public Typeface loadTypeface(final Context context) {
        // Once resolved, the stored font is returned with no further loading.
        if (fontResolved) {
            return font;
        }
        if (!context.isRestricted()) {
            try {
                font = AdapterCompanion.loadFontSync(context, fontResId);
                // loadFontSync may return null; ensureTypeface below then supplies a fallback.
                if (font != null) {
                    font = Typeface.create(font, textStyle);
                }
            } catch (final UnsupportedOperationException
                    | Resources.NotFoundException e) {
                // Not a loadable font resource; the fallback below applies.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font "
                        + fontFamilyName, e);
            }
        }
        ensureTypeface();
        // Marked resolved even when only the fallback was found, so loading is not tried again.
        fontResolved = true;
        return font;
    }

    /**
     * Loads the font from this text appearance, asynchronously if it is not
     * yet resolved.
     *
     * @param context  the context to use for font retrieval
     * @param callback the callback to invoke when the typeface is loaded
     */
    public void fetchFont(final Context context,
                          final FontCallback callback) {
        // A cached font is loaded synchronously; otherwise a fallback is set so font is non-null
        // for any callback below.
        if (hasCachedFont(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }
        // Without a font resource there is nothing to fetch, so the fallback counts as final.
        if (fontResId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            // Already resolved fonts are reported as coming from the memory cache and no request
            // is made.
            callback.onFontRetrieved(font, true);
            return;
        }

        try {
            final FontCallback delegate = new TextAppearanceFontCallback(this, callback);
            final ThreadLocal<TypedValue> typedValueStorage =
                    AdapterCompanion.threadLocal;
            if (context.isRestricted()) {
                delegate.onRequestFailed(-4);
            } else {
                AdapterCompanion.requestFont(context, fontResId,
                        new TypedValue(), 0, delegate, false, false);
            }
        } catch (final Resources.NotFoundException e) {
            // Failures mark the font resolved so it is not requested again; a missing resource
            // reports reason 1, anything else -3.
            fontResolved = true;
            callback.onRetrievalFailed(1);

        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font "
                    + fontFamilyName, e);
            fontResolved = true;
            callback.onRetrievalFailed(-3);
        }
    }

    /**
     * @return whether the font resource can be loaded right away
     */
    public boolean hasCachedFont(final Context context) {
        // The font is requested with no callback; a non-null result means it can be used right
        // away.
        final boolean available;
        if (fontResId != 0) {
            final ThreadLocal<TypedValue> typedValueStorage =
                    AdapterCompanion.threadLocal;
            if (context.isRestricted()) {
                available = false;
            } else {
                available = AdapterCompanion.requestFont(context,
                        fontResId, new TypedValue(), 0, null, false, true) != null;
            }
        } else {
            available = false;
        }
        return available;
    }

    /**
     * Applies the text appearance to a paint.
     *
     * @param context  the context to apply resources with and from
     * @param paint    the paint to apply the text appearance to
     * @param callback the resource loading callback
     */
    public void applyTo(final Context context,
            final TextPaint paint,
            final FontCallback callback) {
        // First, update the paint to account for font features and
        // fetch the fonts from the specified resource id if available.
        updatePaint(context, paint, callback);

        // Next, apply the color state.
        final ColorStateList tl = textColor;
        // Uses the color for the paint's drawable state, else the list's default; black when no
        // text color is set.
        paint.setColor(tl != null ? tl.getColorForState(paint.drawableState,
                tl.getDefaultColor()) : Color.BLACK);

        // Finally, apply the shadow state.
        final ColorStateList shadowClr = shadowColor;
        // With no shadow color the shadow color is 0, and a radius of 0 removes the shadow layer.
        final int shadowColorInt = shadowClr != null ? shadowClr
                .getColorForState(paint.drawableState,
                        shadowClr.getDefaultColor()) : 0;
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorInt);
    }

    /**
     * Applies properties of TextAppearance to a paint.
     * If the font cannot be loaded right away, applies the fallback typeface
     * and replaces it once the font is resolved.
     *
     * @param context  The context to apply resources with and from.
     * @param paint    The paint to apply the text appearance to.
     * @param callback The resource loading callback.
     */
    public void updatePaint(final Context context,
            final TextPaint paint,
            final FontCallback callback) {
        // If the font is not available yet, the fallback goes on the paint now and
        // PaintFontCallback replaces it once resolved; when fetchFont resolves at once, the
        // typeface is applied twice.
        if (hasCachedFont(context)) {
            applyTypefaceToPaint(context, paint, loadTypeface(context));
        } else {
            // Apply the fallback typeface now, then continue with resolution.
            ensureTypeface();
            applyTypefaceToPaint(context, paint, font);
            fetchFont(context,
                    new PaintFontCallback(this, context, paint, callback));
        }
    }

    /**
     * Applies the font from this appearance to the paint, together with fake
     * style flags, text size and letter spacing.
     *
     * @param context The context to apply resources with and from.
     * @param paint   The paint to apply the typeface to.
     * @param face    The font to apply to the paint.
     */
    public void applyTypefaceToPaint(final Context context,
            final TextPaint paint,
            final Typeface face) {
        // Prefer the configuration-adjusted typeface when there is one.
        Typeface typefaceToApply = face;
        Typeface adjustedTypeface = Utils.adjustForConfiguration(context.getResources().getConfiguration(), typefaceToApply);
        // A null adjusted typeface keeps the given face.
        if (adjustedTypeface != null) {
            typefaceToApply = adjustedTypeface;
        }

        paint.setTypeface(typefaceToApply);

        // Now apply any "fake" styles.
        int fake = textStyle & ~typefaceToApply.getStyle();
        paint.setFakeBoldText((fake & BOLD) != 0);
        // A skew of -0.25 slants glyphs to imitate italic.
        paint.setTextSkewX((fake & ITALIC) != 0 ? -0.25f : 0);

        // Finally, apply text size and letter spacing.
        paint.setTextSize(textSize);
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
