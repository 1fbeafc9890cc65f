/*
 * Mutable request body for submitting feedback: callers fill in the fields and pass it to
 * UploadFileManager.feedback. The nested types describe the contact details and the selectable
 * feedback categories. Fields a caller leaves unset keep their defaults.
 */
package com.xiaomi.fitness.feedback.export.data

import java.io.Serializable

/**
 * 提交意见反馈
 */
class FeedBackModelData {
    var tags: List<String>? = null //点选的标签id

    var did //did
            : String? = null
    var mi_tag_id //任意问题所属大类
            = 0
    var mi_wide_tag_id //任意问题标签id
            = 0
    var content //反馈内容
            : String? = null
    var contact: Contact? = null //联系方式

    var fw_version: String? = null
    var version_name: String? = null
    var platform = 1 //android端上报1
    var logfile: String? = null
    var module_id = 239
    var version_code: Long = 0
    var model: String? = null

    class Contact {
        var phone: String? = null
        var email: String? = null
        var name: String? = null
    }

    /**
     * Unlike the outer class and Contact, this type and SubTypeItem are Serializable, so a
     * category list can travel in a Bundle or Intent.
     */
    class FeedBackType : Serializable {
        var wideTagId = 0
        var wideTagContent: String? = null
        var tagList: List<SubTypeItem>? = null

        class SubTypeItem : Serializable {
            var showContent: String = ""
            var tagId = 0
            var has_faq = false
        }
    }
}
