/*
 * Request and response shapes for a file upload call: a prefix and suffix go out, and a url, an
 * object name and a method come back.
 */
package com.xiaomi.fitness.feedback.export.data

object UploadFileModel {

    /**
     * 请求上传文件
     * {
     *   "prefix": "***",
     *   "suffix": ".zip"
     * }
     */
    class UploadFileRequest(
        private val prefix: String,
        private val suffix: String,
    )


    /**
     * 请求上传文件数据
     */
    class UploadFileResult {
        var url: String? = null
        var obj_name: String? = null
        var method: String? = null

        /**
         * A field that is null prints as the text null.
         */
        override fun toString(): String {
            return "UploadFileResult(url=$url, obj_name=$obj_name, method=$method)"
        }


    }

}
