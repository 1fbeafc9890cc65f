package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.Phone
import com.xiaomi.ai.wear.spec.contacts.UserPhoneInfo
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.contact.PhoneContactMatcher
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The contact matching that Phone.FetchContactsMatch rests on: a spoken name finds the contact by
 * its sound, by a fuzzy sound or by digits of its number.
 */
class PhoneContactMatcherTest {
    private fun user(id: String, name: String, number: String) =
        UserPhoneInfo.User(id, name, null, listOf(UserPhoneInfo.PhoneNumber(1, number.takeLast(4), 0, number)))

    private val contacts = listOf(user("1", "李小一", "13800001111"), user("2", "黄小一", "13900002222"), user("3", "刘强", "15000003333"))

    private fun match(query: String) = PhoneContactMatcher.match(query, null, contacts).let { it.matchType to it.users.map { u -> u.name } }

    @Test
    fun spokenNamesFindTheirContacts() {
        assertEquals(Phone.MatchType.MATCH_CERTAIN to listOf("黄小一"), match("黄小一"))
        // Same sound, other characters.
        assertEquals(Phone.MatchType.MATCH_CERTAIN to listOf("李小一"), match("李晓一"))
        // n and l heard alike.
        assertEquals(Phone.MatchType.MATCH_FUZZY to listOf("刘强"), match("牛强"))
        assertEquals(Phone.MatchType.MATCH_DIGIT to listOf("刘强"), match("三三三三"))
        assertEquals(Phone.MatchType.MATCH_MISS to emptyList<String>(), match("赵钱孙"))
    }
}
