// Replaces the data binding runtime (androidx.databinding:databinding-runtime/-adapters), which is not served from
// Maven Central: only the members the committed binding classes and the app call, written from those call sites.
// Observable and its callback come from databinding-common, which is served.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-level mapper the runtime uses (normally generated into the app): it hands on to the app module's own
 * mapper, found by name, and to the mappers that one depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    static final String APP_MAPPER = "ru.sollenix.vocaberry.karaoke.DataBinderMapperImpl";

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binding mapper " + APP_MAPPER, e);
        }
    }

    private void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
