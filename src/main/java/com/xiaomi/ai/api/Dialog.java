package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.InstructionPayload;

/**
 * Dialog instructions.
 */
public class Dialog {

    /**
     * The server has finished the dialog.
     */
    @NamespaceName(name = "Finish", namespace = "Dialog")
    public static class Finish implements InstructionPayload {

        public Finish() {
        }
    }
}
