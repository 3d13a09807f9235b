/*
 * Builds ripple touch-feedback drawables that are clipped to an oval inset from the view bounds
 * and tinted with the theme's highlight color.
 */
package app.ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import app.defaultappmanager.pro.R;

import androidx.core.content.ContextCompat;

import com.google.android.material.resources.MaterialAttributes;

public abstract class RippleDrawables {
    /**
     * 为任意背景创建 ripple 涟漪 Drawable。兼容亮/暗色主题。
     * @param context 应用上下文
     * @param insetDistance 点击范围向内收缩的距离（像素）
     */
    public static Drawable createRippleDrawable(Context context, int insetDistance) {
        return buildRippleDrawable(context, insetDistance);
    }

    private static Drawable buildRippleDrawable(Context context, int insetDistance) {
        // 创建一个白色的圆形Drawable，并设置inset
        GradientDrawable circleDrawable = new GradientDrawable();
        // The oval is passed as the ripple's mask, where only its shape and opacity matter. An
        // opaque white fill therefore clips the ripple exactly to the oval.
        circleDrawable.setColor(Color.WHITE);
        circleDrawable.setShape(GradientDrawable.OVAL);
        // Example: insetDistance 8 on a 48x48 view leaves a 32x32 oval centered inside it.
        InsetDrawable insetDrawable = new InsetDrawable(circleDrawable, insetDistance, insetDistance, insetDistance, insetDistance);

        // 默认透明，避免无颜色时崩溃
        ColorStateList defaultColor = ColorStateList.valueOf(Color.TRANSPARENT);
        // 从主题中获取点击时的高亮颜色（兼容亮/暗主题）
        TypedValue tv = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
        ColorStateList themeColor;
        if (tv != null) {
            // A non-zero resourceId means the attribute points to a color resource, possibly a
            // state list. Zero means tv.data holds the raw color value itself.
            if (tv.resourceId != 0) {
                // 颜色选择器（含 selector）
                themeColor = ContextCompat.getColorStateList(context, tv.resourceId);
            } else {
                // 直接颜色值
                themeColor = ColorStateList.valueOf(tv.data);
            }
        } else {
            themeColor = null;
        }
        // Used when the attribute does not resolve or getColorStateList returns null, so the ripple is
        // invisible instead of failing.
        ColorStateList rippleColor = themeColor != null ? themeColor : defaultColor;

        // With null content nothing is drawn at rest, and only the ripple appears, confined to the
        // mask.
        return new RippleDrawable(rippleColor, null, insetDrawable);
    }
}
