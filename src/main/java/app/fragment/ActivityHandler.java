/*
 * Hilt entry point installed in ActivityComponent with CommonBaseActivity as its originating
 * class. An implementation receives that activity through handle.
 */
package app.fragment;

import com.xiaomi.fitness.baseui.common.CommonBaseActivity;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;

/**
 * 以 CommonBaseActivity 为顶层类的处理接口
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = CommonBaseActivity.class
)
@GeneratedEntryPoint
public interface ActivityHandler {

    void handle(CommonBaseActivity activity);

}
