/*
 * A data-binding mapper for a module that maps no layouts of its own. Both getDataBinder overloads
 * always return null, and the layout-id table is empty, so getLayoutId yields 0 for every tag. The
 * BR table knows only id 0, named "_all". collectDependencies returns the base-adapters mapper so
 * the framework also consults it when resolving bindings.
 */
package me.codeline.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Empty, so get returns SparseIntArray's default 0 for any layout id and the tag checks below
     * never throw.
     */
    private static final SparseIntArray requiredTagIds = new SparseIntArray(0);

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (requiredTagIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns before views[0] is indexed.
        if (views == null || views.length == 0) {
            return null;
        }
        if (requiredTagIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gets the same 0 as any tag missing from the empty lookup map.
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for any id other than 0, so only 0 converts to a name.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
