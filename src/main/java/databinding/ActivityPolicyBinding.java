/*
 * Base binding for the policy layout, which keeps the PolicyWV that a subclass finds and passes in
 * with the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.apptempsdk.PolicyWV;

public abstract class ActivityPolicyBinding extends ViewDataBinding {

    public final PolicyWV policyWv;

    protected ActivityPolicyBinding(View root, PolicyWV policyWv) {
        super(root);
        this.policyWv = policyWv;
    }
}
