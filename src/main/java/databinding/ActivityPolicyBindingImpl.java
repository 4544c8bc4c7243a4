/*
 * Concrete policy binding that looks up policy_wv in the root view and passes it to the base
 * class.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.berserk.luckydiamond.R;

public class ActivityPolicyBindingImpl extends ActivityPolicyBinding {

    public ActivityPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root, root.findViewById(R.id.policy_wv));
    }
}
