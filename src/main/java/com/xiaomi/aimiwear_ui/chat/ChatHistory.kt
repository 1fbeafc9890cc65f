/*
 * Holds the first page number that chat history paging starts from.
 */
package com.xiaomi.aimiwear_ui.chat

const val DEFAULT_PAGE_NO = 1L
