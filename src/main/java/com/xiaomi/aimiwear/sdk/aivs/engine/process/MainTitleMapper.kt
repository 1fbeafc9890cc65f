/*
 * Function object that returns a play-info item's main title.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.Template

object MainTitleMapper: (Template.PlayInfoItem) -> String {
    override fun invoke(item: Template.PlayInfoItem): String {
       return item.title.mainTitle
    }
}
