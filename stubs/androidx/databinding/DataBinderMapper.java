// Replaces the data binding runtime (androidx.databinding:databinding-runtime/-adapters), which is not served from
// Maven Central: only the members the committed binding classes and the app call, written from those call sites.
// Observable and its callback come from databinding-common, which is served.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Creates the binding of a layout from its inflated views; one per module that has binding layouts. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id of a "layout/..._0" root tag, 0 when unknown. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
