/*
 * Maps a layout resource id to the binding class generated for it. The static table turns the
 * resource id into a small local index. getDataBinder then checks the root view's tag for that
 * index before it constructs ActivityMainBinding or ActivityPolicyBindingImpl. collectDependencies
 * supplies two further mappers for the framework to consult alongside this one.
 */
package com.example.apptempsdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.berserk.luckydiamond.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityMainBinding;
import databinding.ActivityPolicyBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the local indices 1 and 2. SparseIntArray.get
     * returns 0 for an absent key, so 0 means a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds;
    static {
        final int total = 2;
        layoutIds = new SparseIntArray(total);
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_policy, 2);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list is sized for exactly the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.mi.game.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_policy yields 2 and selects the policy binding, while any
        // other layout id yields 0, skips the whole block and ends in null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag ties the view to the layout it was inflated from. A view without a tag is an
            // error rather than a null result, and a tag for another layout raises
            // IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }

                switch(localizedLayoutId) {
                    case 1: {
                        if("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    case 2: {
                        if("layout/activity_policy_0".equals(tag)) {
                            return new ActivityPolicyBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
                    }
            }
        }
        // Null signals that this mapper has no binding for the given layout id.
        return null;
    }

}
