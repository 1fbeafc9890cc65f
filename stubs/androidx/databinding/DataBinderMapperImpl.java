// Stand-in for the app's generated root mapper: merges the app-root mapper and, while that is not built, the base layer's.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /** The app's root mapper first; the base layer's UI mapper (and its dependencies) covers builds without it. */
    private static final String[] ROOT_MAPPERS = {
            "com.mi.earphone.DataBinderMapperImpl",
            "com.xiaomi.fitness.ui.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : ROOT_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                // that module is not in this build
            }
        }
    }
}
