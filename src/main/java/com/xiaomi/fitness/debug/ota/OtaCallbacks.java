package com.xiaomi.fitness.debug.ota;

import h8.e_2;

@u8.a_2(
        topLevelClass = OtaManualDialog.class
)
@e_2({j8.c_2.class})
@w8.e_2
public interface OtaCallbacks {
    // Called from the dialog base's inject() with the dialog cast to OtaManualDialog.
    void inject(OtaManualDialog manualDialog);
}
