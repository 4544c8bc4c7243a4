/*
 * Binding for the main layout: finds the web view with id main_wv in the given root view.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.berserk.luckydiamond.R;

public class ActivityMainBinding extends ViewDataBinding {

    public final WebView mainWv;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        // findViewById gives null when the root has no view with this id, and the field then stays
        // null.
        mainWv = root.findViewById(R.id.main_wv);
    }
}
