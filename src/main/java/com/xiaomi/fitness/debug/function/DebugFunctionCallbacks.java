package com.xiaomi.fitness.debug.function;

import h8.e_2;

@u8.a_2(
        topLevelClass = DebugActivity.class
)
@e_2({j8.a_2.class})
@w8.e_2
public interface DebugFunctionCallbacks {
    // Called from the activity base's inject() with the activity cast to DebugActivity.
    void inject(DebugActivity activity);
}
