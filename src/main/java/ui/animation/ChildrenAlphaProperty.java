/*
 * Exposes the alpha of a view group's children as an animatable Float property and records the
 * last value in a tag on the group itself.
 */
package ui.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.berserk.luckydiamond.R;

public final class ChildrenAlphaProperty extends Property {

    public static final ChildrenAlphaProperty instance = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override // android.util.Property
    public Object get(Object viewGroup) {
        Float alpha = (Float) ((ViewGroup) viewGroup).getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group never set through this property reports fully opaque, 1.0.
        return alpha == null ? Float.valueOf(1.0f) : alpha;
    }

    @Override // android.util.Property
    public void set(Object viewGroup, Object value) {
        ViewGroup group = (ViewGroup) viewGroup;
        // value must be a non-null Float; null fails on unboxing.
        float alpha = (Float) value;
        group.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
        // Only the children present now are updated; a child added later keeps its own alpha, even
        // though the tag records the new value.
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            group.getChildAt(i).setAlpha(alpha);
        }
    }

}
