/*
 * Defines the Dialog namespace's messages, each tagged with @NamespaceName so that its name and
 * namespace pair identifies the type. Finish, Reject, ExitMultipleTurn and ExitContinuousDialog
 * are instructions with no properties, so their arrival alone carries the meaning. IllegalContent
 * carries optional details, and DialogState is a context payload with dialog flags and a skill id.
 */
package com.xiaomi.ai.api;

import com.xiaomi.common.Optional;
import com.xiaomi.ai.api.common.ContextPayload;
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

    @NamespaceName(name = "Reject", namespace = "Dialog")
    public static class Reject implements InstructionPayload {

        public Reject() {
        }
    }
    /**
     * Like Finish and Reject, this has no properties; only its name and namespace set it apart.
     */
    @NamespaceName(name = "ExitMultipleTurn", namespace = "Dialog")
    public static class ExitMultipleTurn implements InstructionPayload {

        public ExitMultipleTurn() {
        }
    }
    @NamespaceName(name = "ExitContinuousDialog", namespace = "Dialog")
    public static class ExitContinuousDialog implements InstructionPayload {

        public ExitContinuousDialog() {
        }
    }
    @NamespaceName(name = "IllegalContent", namespace = "Dialog")
    public static class IllegalContent implements InstructionPayload {
        /**
         * Each Optional starts as Optional.empty(), so the getters return an empty value rather
         * than null until the matching setter runs. The setters take boxed types, so a caller may
         * pass null.
         */
        private Optional<Integer> code = Optional.empty();
        private Optional<Boolean> isDeleteContent = Optional.empty();
        private Optional<String> msg = Optional.empty();

        public IllegalContent() {
        }

        public Optional<Integer> getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = Optional.ofNullable(code);
        }

        public Optional<Boolean> getIsDeleteContent() {
            return isDeleteContent;
        }

        public void setIsDeleteContent(Boolean isDeleteContent) {
            this.isDeleteContent = Optional.ofNullable(isDeleteContent);
        }

        public Optional<String> getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = Optional.ofNullable(msg);
        }
    }
    @NamespaceName(name = "DialogState", namespace = "Dialog")
    public static class DialogState implements ContextPayload {
        /**
         * The primitive fields read as false and the skill id as null until set, so an unset state
         * can't be told apart from an explicit false.
         */
        private boolean continuousDialog;

        public DialogState() {
        }

        public boolean getContinuousDialog() {
            return continuousDialog;
        }

        public void setContinuousDialog(boolean continuousDialog) {
            this.continuousDialog = continuousDialog;
        }

        private String user_in_skill_id;
        private boolean isUserInSkillPage;

        public String getUserInSkillId() {
            return user_in_skill_id;
        }

        public void setUserInSkillId(String user_in_skill_id) {
            this.user_in_skill_id = user_in_skill_id;
        }

        /**
         * Boolean getter with the is prefix; it shares the isUserInSkillPage field with
         * setUserInSkillPage.
         */
        public boolean isUserInSkillPage() {
            return isUserInSkillPage;
        }

        public void setUserInSkillPage(boolean isUserInSkillPage) {
            this.isUserInSkillPage = isUserInSkillPage;
        }
    }
}
