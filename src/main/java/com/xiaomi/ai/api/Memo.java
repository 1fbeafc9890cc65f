/*
 * Defines the Memo message payloads as annotated data holders, each tagged by @NamespaceName with
 * the "Memo" namespace and its own name. StartMultipleTurn and MultipleTurnStarted carry no
 * fields, so their meaning lies wholly in that tag. The rest carry one of three shapes: memo text
 * with its memo_id, a memo_id alone or with a boolean result, or a paging cursor with an optional
 * size. Setters return this for chaining. The Optional size starts empty, while the @Required
 * fields hold their Java defaults until set: null for strings and false for booleans.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

public class Memo {
    @NamespaceName(name = "StartMultipleTurn", namespace = "Memo")
    public static class StartMultipleTurn implements InstructionPayload {

    }

    @NamespaceName(name = "MultipleTurnStarted", namespace = "Memo")
    public static class MultipleTurnStarted implements EventPayload {

    }

    @NamespaceName(name = "MultipleTurnFinished", namespace = "Memo")
    public static class MultipleTurnFinished implements EventPayload {
        /**
         * 备忘的文本内容
         */
        @Required
        private String content;
        /**
         * 这条备忘录的id，之后要对这条备忘录进行的各种操作都要依靠这个id
         */
        @Required
        private String memo_id;

        /**
         * The no-argument form leaves both content and memo_id null until setContent and setMemoId
         * run.
         */
        public MultipleTurnFinished() {
        }

        public MultipleTurnFinished(String content, String memo_id) {
            this.content = content;
            this.memo_id = memo_id;
        }

        @Required
        public String getContent() {
            return content;
        }

        @Required
        public String getMemoId() {
            return memo_id;
        }

        @Required
        public MultipleTurnFinished setContent(String content) {
            this.content = content;
            return this;
        }

        @Required
        public MultipleTurnFinished setMemoId(String memo_id) {
            this.memo_id = memo_id;
            return this;
        }
    }

    @NamespaceName(name = "GetMore", namespace = "Memo")
    public static class GetMore implements EventPayload {
        /**
         * 用于拉取更多备忘录的时候的游标
         */
        @Required
        private String cursor;
        /**
         * 单次需要拉取的条目数量就是 size 字段
         */
        private Optional<Integer> size = Optional.empty();

        /**
         * Leaves cursor null and size empty; the cursor can be supplied later through setCursor,
         * or up front through the String constructor.
         */
        public GetMore() {
        }

        /**
         * A literal int such as setSize(20) binds to this deprecated overload, because int matches
         * before boxing is considered. It stores the boxed value exactly as the Integer overload
         * does.
         */
        @Deprecated
        public GetMore setSize(int size) {
            this.size = Optional.ofNullable(size);
            return this;
        }

        public GetMore(String cursor) {
            this.cursor = cursor;
        }

        /**
         * Passing null selects this overload, since null cannot convert to int.
         */
        public GetMore setSize(Integer size) {
            this.size = Optional.ofNullable(size);
            return this;
        }

        @Required
        public String getCursor() {
            return cursor;
        }

        public Optional<Integer> getSize() {
            return size;
        }

        @Required
        public GetMore setCursor(String cursor) {
            this.cursor = cursor;
            return this;
        }
    }

    @NamespaceName(name = "DeleteResponse", namespace = "Memo")
    public static class DeleteResponse implements InstructionPayload {
        /**
         * 这条备忘录的id，之后要对这条备忘录进行的各种操作都要依靠这个id
         */
        @Required
        private String memo_id;
        /**
         * 备忘录删除的结果，true 代表删除成功，false 代表删除失败。
         */
        @Required
        private boolean result;

        /**
         * The no-argument form leaves memo_id null and result false, so an unset response reads as
         * a failed delete.
         */
        public DeleteResponse() {
        }

        /**
         * Arguments come in the order (result, memo_id), the reverse of the field order, so new
         * DeleteResponse(true, "m1") sets result to true and memo_id to "m1".
         */
        public DeleteResponse(boolean result, String memo_id) {
            this.result = result;
            this.memo_id = memo_id;
        }

        @Required
        public String getMemoId() {
            return memo_id;
        }

        @Required
        public boolean isResult() {
            return result;
        }

        @Required
        public DeleteResponse setMemoId(String memo_id) {
            this.memo_id = memo_id;
            return this;
        }

        @Required
        public DeleteResponse setResult(boolean result) {
            this.result = result;
            return this;
        }
    }

    @NamespaceName(name = "Delete", namespace = "Memo")
    public static class Delete implements EventPayload {
        /**
         * 这条备忘录的id，之后要对这条备忘录进行的各种操作都要依靠这个id
         */
        @Required
        private String memo_id;

        public Delete() {
        }

        /**
         * Sets the only field, so a Delete built this way needs no further setter calls.
         */
        public Delete(String memo_id) {
            this.memo_id = memo_id;
        }

        @Required
        public String getMemoId() {
            return memo_id;
        }

        @Required
        public Delete setMemoId(String memo_id) {
            this.memo_id = memo_id;
            return this;
        }
    }

    @NamespaceName(name = "CreateResponse", namespace = "Memo")
    public static class CreateResponse implements InstructionPayload {
        /**
         * 这条备忘录的id，之后要对这条备忘录进行的各种操作都要依靠这个id
         */
        @Required
        private String memo_id;
        /**
         * 备忘录操作结果，true 代表创建成功，false 代表创建失败。
         */
        @Required
        private boolean result;

        /**
         * As with DeleteResponse, the no-argument form starts with result false and memo_id null.
         */
        public CreateResponse() {
        }

        /**
         * Uses the same (result, memo_id) order as DeleteResponse. Swapping the two arguments will
         * not compile, since one is a boolean and the other a String.
         */
        public CreateResponse(boolean result, String memo_id) {
            this.result = result;
            this.memo_id = memo_id;
        }

        @Required
        public String getMemoId() {
            return memo_id;
        }

        @Required
        public boolean isResult() {
            return result;
        }

        @Required
        public CreateResponse setMemoId(String memo_id) {
            this.memo_id = memo_id;
            return this;
        }

        @Required
        public CreateResponse setResult(boolean result) {
            this.result = result;
            return this;
        }
    }
}
