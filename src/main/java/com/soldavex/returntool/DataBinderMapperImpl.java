/*
 * Tells the data-binding library which binding class belongs to each layout of the return tool,
 * and converts between layout tags, layout ids and property ids. A layout resource id is first
 * mapped to a small local index through a sparse array, then the root view's tag selects and
 * checks the binding class. Two lazily loaded holders serve the reverse directions: tag string to
 * layout id, and property id to name. Layouts this mapper does not know yield null or zero, and
 * the base-adapters mapper is declared as its dependency.
 */
package com.soldavex.returntool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.returntool.databinding.FragmentFinishedShelvingBindingImpl;
import com.soldavex.returntool.databinding.FragmentFocusedViewBindingImpl;
import com.soldavex.returntool.databinding.FragmentLocationPicklistBindingImpl;
import com.soldavex.returntool.databinding.FragmentScanReturnItemsBindingImpl;
import com.soldavex.returntool.databinding.FragmentShelveItemsBindingImpl;
import com.soldavex.returntool.databinding.FragmentStartScanningBindingImpl;
import com.soldavex.returntool.databinding.ItemLocationBindingImpl;
import com.soldavex.returntool.databinding.ItemReturnToolCurrentBindingImpl;
import com.soldavex.returntool.databinding.ItemReturnToolScannedBindingImpl;
import com.soldavex.returntool.databinding.ItemSequenceMapBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at one because the sparse array reports zero for absent keys; the switch
     * below relies on these exact values.
     */
    private static final int LAYOUT_FRAGMENTFINISHEDSHELVING = 1;
    private static final int LAYOUT_FRAGMENTFOCUSEDVIEW = 2;
    private static final int LAYOUT_FRAGMENTLOCATIONPICKLIST = 3;
    private static final int LAYOUT_FRAGMENTSCANRETURNITEMS = 4;
    private static final int LAYOUT_FRAGMENTSHELVEITEMS = 5;
    private static final int LAYOUT_FRAGMENTSTARTSCANNING = 6;
    private static final int LAYOUT_ITEMLOCATION = 7;
    private static final int LAYOUT_ITEMRETURNTOOLCURRENT = 8;
    private static final int LAYOUT_ITEMRETURNTOOLSCANNED = 9;
    private static final int LAYOUT_ITEMSEQUENCEMAP = 10;
    /**
     * Sized for the ten layouts, filled once in the static block and only read afterwards.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finished_shelving, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focused_view, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_picklist, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_return_items, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shelve_items, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_scanning, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_tool_current, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_tool_scanned, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sequence_map, 10);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id never put in the table, so a positive result
        // means this mapper handles the layout; for example the item_location layout id yields 7.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Every handled layout's root must carry a tag, since the tag decides which binding is
            // built; an untagged root fails here before the switch.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Exact string match: the tag layout/fragment_finished_shelving_0 builds this
                    // binding, and any other tag throws with the received value in the message.
                    if ("layout/fragment_finished_shelving_0".equals(tag)) {
                        return new FragmentFinishedShelvingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_finished_shelving is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_focused_view_0".equals(tag)) {
                        return new FragmentFocusedViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_focused_view is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_location_picklist_0".equals(tag)) {
                        return new FragmentLocationPicklistBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_picklist is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_scan_return_items_0".equals(tag)) {
                        return new FragmentScanReturnItemsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scan_return_items is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_shelve_items_0".equals(tag)) {
                        return new FragmentShelveItemsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shelve_items is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_start_scanning_0".equals(tag)) {
                        return new FragmentStartScanningBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_start_scanning is invalid. Received: " + tag);
                case 7:
                    if ("layout/item_location_0".equals(tag)) {
                        return new ItemLocationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
                // From here the cases use the named constants, whose values equal the plain
                // numbers above; each case still pairs one tag with one binding class.
                case LAYOUT_ITEMRETURNTOOLCURRENT /* 8 */:
                    if ("layout/item_return_tool_current_0".equals(tag)) {
                        return new ItemReturnToolCurrentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_return_tool_current is invalid. Received: " + tag);
                case LAYOUT_ITEMRETURNTOOLSCANNED /* 9 */:
                    if ("layout/item_return_tool_scanned_0".equals(tag)) {
                        return new ItemReturnToolScannedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_return_tool_scanned is invalid. Received: " + tag);
                case LAYOUT_ITEMSEQUENCEMAP /* 10 */:
                    if ("layout/item_sequence_map_0".equals(tag)) {
                        return new ItemSequenceMapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sequence_map is invalid. Received: " + tag);
            }
        }
        // Null signals that this mapper has no binding for the layout id.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For multi-root layouts only the first view's tag is checked; none of the listed layouts
        // produce a binding here, so a tagged first view still yields null.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (views[0].getTag() != null) {
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag short-circuits before the map lookup, and an unknown tag also yields 0; for
        // example layout/item_location_0 returns R.layout.item_location.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Reads the reverse of BR, so 2 gives viewModel; an id that was never stored gives null,
        // since SparseArray.get has no default here.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity one for the single dependency: the data-binding library's base-adapters mapper
        // is the only one this mapper declares.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder loaded only on the first id-to-name request; its three entries mirror the BR
     * constants _all, currentItem and viewModel.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            SparseArray<String> result = new SparseArray<>(3);
            // The field is assigned before filling, so the first put through result and the later
            // puts through sKeys fill the same array.
            sKeys = result;
            result.put(0, "_all");
            sKeys.put(1, "currentItem");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * Holder for the tag-to-layout-id map, built on the first getLayoutId call; its keys are the
     * same tag strings the switch in getDataBinder checks, so the two must change together.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            HashMap<String, Integer> result = new HashMap<>(10);
            sKeys = result;
            // Each layout id is boxed for the HashMap; no key repeats, so no entry overwrites
            // another and each tag maps to exactly one layout.
            result.put("layout/fragment_finished_shelving_0", Integer.valueOf((int) R.layout.fragment_finished_shelving));
            sKeys.put("layout/fragment_focused_view_0", Integer.valueOf((int) R.layout.fragment_focused_view));
            sKeys.put("layout/fragment_location_picklist_0", Integer.valueOf((int) R.layout.fragment_location_picklist));
            sKeys.put("layout/fragment_scan_return_items_0", Integer.valueOf((int) R.layout.fragment_scan_return_items));
            sKeys.put("layout/fragment_shelve_items_0", Integer.valueOf((int) R.layout.fragment_shelve_items));
            sKeys.put("layout/fragment_start_scanning_0", Integer.valueOf((int) R.layout.fragment_start_scanning));
            sKeys.put("layout/item_location_0", Integer.valueOf((int) R.layout.item_location));
            sKeys.put("layout/item_return_tool_current_0", Integer.valueOf((int) R.layout.item_return_tool_current));
            sKeys.put("layout/item_return_tool_scanned_0", Integer.valueOf((int) R.layout.item_return_tool_scanned));
            sKeys.put("layout/item_sequence_map_0", Integer.valueOf((int) R.layout.item_sequence_map));
        }
    }
}
