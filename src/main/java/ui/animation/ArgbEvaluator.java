package ui.animation;

import a8.w_2;

import android.animation.TypeEvaluator;

// Evaluates between two integer ARGB color values.
// Alpha is interpolated directly; red, green and blue are interpolated in linear RGB space.
public final class ArgbEvaluator implements TypeEvaluator {

    // Shared instance.
    public static final ArgbEvaluator instance = new ArgbEvaluator();

    // Splits both colors into their channels, converts red, green and blue from sRGB to linear values,
    // interpolates every channel by the fraction `f` and packs the result back into an ARGB integer.
    @Override
    public Object evaluate(float f, Object num, Object num2) {
        int intValue = ((Integer) num).intValue();
        float currentAlpha = ((float) ((intValue >> 24) & 255)) / 255.0f;
        float currentSrgbRed = ((float) ((intValue >> 16) & 255)) / 255.0f;

        // Exponent 2.2 decodes sRGB to roughly linear light. For example, channel 128 gives
        // 0.502^2.2 ≈ 0.22.
        float currentRed = (float) Math.pow((double) currentSrgbRed, 2.2d);
        float currentGreen = (float) Math.pow((double) (((float) ((intValue >> 8) & 255)) / 255.0f), 2.2d);
        float currentBlue = (float) Math.pow((double) (((float) (intValue & 255)) / 255.0f), 2.2d);

        int intValue2 = ((Integer) num2).intValue();
        float targetAlpha = ((float) ((intValue2 >> 24) & 255)) / 255.0f;
        float targetSrgbRed = ((float) ((intValue2 >> 16) & 255)) / 255.0f;

        float targetRed = (float) Math.pow((double) targetSrgbRed, 2.2d);
        float targetGreen = (float) Math.pow((double) (((float) ((intValue2 >> 8) & 255)) / 255.0f), 2.2d);
        float targetBlue = (float) Math.pow((double) (((float) (intValue2 & 255)) / 255.0f), 2.2d);

        // Alpha is blended in its plain 0..1 form, without any gamma step.
        float alpha = w_2.a(targetAlpha, currentAlpha, f, currentAlpha);
        float red = w_2.a(targetRed, currentRed, f, currentRed);
        float green = w_2.a(targetGreen, currentGreen, f, currentGreen);
        float blue = w_2.a(targetBlue, currentBlue, f, currentBlue);

        // Convert from linear RGB values to srgb values
        float srgbRed = (float) Math.pow((double) red, 0.45454545454545453d);
        float srgbGreen = (float) Math.pow((double) green, 0.45454545454545453d);
        float srgbBlue = (float) Math.pow((double) blue, 0.45454545454545453d);
        float redScaled = srgbRed * 255.0f;

        // Each channel should round into 0..255 for the shifts to stay in their own byte. That
        // holds when f is within 0..1.
        return Integer.valueOf(Math.round(alpha * 255.0f) << 24 | (Math.round(srgbBlue * 255.0f) | (Math.round(redScaled) << 16) | (Math.round(srgbGreen * 255.0f) << 8)));
    }
}
