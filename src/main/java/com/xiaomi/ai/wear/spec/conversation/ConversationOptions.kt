/*
 * Declares an empty options type with no properties or behavior.
 */
package com.xiaomi.ai.wear.spec.conversation

class ConversationOptions
