// Stand-in for AndroidX data binding's DataBindingUtil (stubs/): inflates or binds a binding layout through the app's generated DataBinderMapperImpl (<package>.DataBinderMapperImpl) and its dependencies.
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();
    /**
     * Always null here, because this stub has no setDefaultComponent; the library lets the app set
     * a default component with that method.
     */
    private static final DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (sMappers.isEmpty()) {
            try {
                add((DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper for " + context.getPackageName(), e);
            }
        }
        return sMappers;
    }

    private static void add(DataBinderMapper mapper) {
        for (DataBinderMapper m : sMappers) if (m.getClass() == mapper.getClass()) return;
        sMappers.add(mapper);
        for (DataBinderMapper d : mapper.collectDependencies()) add(d);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component, int layoutId) {
        for (DataBinderMapper m : mappers(root.getContext())) {
            ViewDataBinding b = m.getDataBinder(component, root, layoutId);
            if (b != null) return (T) b;
        }
        return null;
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        T existing = ViewDataBinding.getBinding(root);
        if (existing != null) return existing;
        Object tag = root.getTag();
        if (!(tag instanceof String)) throw new IllegalArgumentException("View is not a binding layout");
        for (DataBinderMapper m : mappers(root.getContext())) {
            int id = m.getLayoutId((String) tag);
            if (id != 0) return bind(root, sDefaultComponent, id);
        }
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent component) {
        int before = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Only the first child added to the parent is bound, and through the single-view
        // getDataBinder. The library binds the last added child when there is one, and passes all
        // added children to the View[] overload when a merge layout adds several.
        if (attachToParent && parent != null) view = parent.getChildAt(before);
        return bind(view, component, layoutId);
    }
}
