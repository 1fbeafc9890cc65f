/*
 * Source-retained int constants for a row's four display states. Lint checks int values annotated
 * with @ViewType against this set.
 */
package com.xiaomi.fitness.baseui.recyclerview.viewholder;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ViewType.NORMAL, ViewType.UNCHECKED, ViewType.CHECKED, ViewType.DENY_DELETE})
@Retention(RetentionPolicy.SOURCE)
public @interface ViewType {

    int NORMAL = 0; // 静止
    int UNCHECKED = 1; // 未选
    int CHECKED = 2; // 选中
    int DENY_DELETE = 3; // 禁止删除
}
