/*
 * Mutable holder of title, date and content text, used as ReplyAdapter's item type.
 */
package com.xiaomi.fitness.feedback.history

class ProgressInfo {
    var title = ""
    var date = ""
    var content = ""
}
