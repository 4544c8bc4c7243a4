// Stand-in for the AndroidX view data binding: inflates a layout and binds it through the app's mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.example.apptempsdk.DataBinderMapperImpl;

public abstract class ViewDataBinding {
    public final View Q;

    protected ViewDataBinding(View root) {
        Q = root;
    }

    public static ViewDataBinding e0(LayoutInflater inflater, int layoutId) {
        return new DataBinderMapperImpl().getDataBinder(null, inflater.inflate(layoutId, null), layoutId);
    }
}
