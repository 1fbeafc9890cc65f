/*
 * Turns one row of a SQLDelight cursor into a DialogRecord by reading nineteen fixed column
 * indexes and passing the values, in the same order, to the supplied nineteen-argument mapper. The
 * query behind the cursor must return its columns in this order and with these types, or the
 * values land in the wrong parameters.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlCursor

/**
 * The mapper comes in through the constructor, so record construction stays outside this class.
 */
internal class StreamFirstPageLegacyCursorMapper(
    private val mapper: Function19<Long, Long, String, Long, Long, String?, String, String, String, Long, String, String?, String?, String?, String?, String?, Long, Long, String, DialogRecord>,
) : Function1<SqlCursor, Any> {
    /**
     * NULL is accepted only in columns 5 and 11 through 15. A NULL anywhere else, for example
     * column 18, makes the !! throw NullPointerException before any record exists.
     */
    override fun invoke(cursor: SqlCursor): Any {
        val row0 = cursor.getLong(0)!!
        val row1 = cursor.getLong(1)!!
        val row2 = cursor.getString(2)!!
        val row3 = cursor.getLong(3)!!
        val row4 = cursor.getLong(4)!!
        val row5 = cursor.getString(5)
        val row6 = cursor.getString(6)!!
        val row7 = cursor.getString(7)!!
        val row8 = cursor.getString(8)!!
        val row9 = cursor.getLong(9)!!
        val row10 = cursor.getString(10)!!
        val row11 = cursor.getString(11)
        val row12 = cursor.getString(12)
        val row13 = cursor.getString(13)
        val row14 = cursor.getString(14)
        val row15 = cursor.getString(15)
        val row16 = cursor.getLong(16)!!
        val row17 = cursor.getLong(17)!!
        val row18 = cursor.getString(18)!!
        // The result is typed as Any because this class implements Function1<SqlCursor, Any>.
        return mapper.invoke(
            /* id = */ row0,
            /* seq = */ row1,
            /* userId = */ row2,
            /* startTime = */ row3,
            /* endTime = */ row4,
            /* tag = */ row5,
            /* dialogId = */ row6,
            /* query = */ row7,
            /* response = */ row8,
            /* position = */ row9,
            /* bottomExplain = */ row10,
            /* ext1 = */ row11,
            /* ext2 = */ row12,
            /* ext3 = */ row13,
            /* ext4 = */ row14,
            /* ext5 = */ row15,
            /* updatedAt = */ row16,
            /* version = */ row17,
            /* createdAt = */ row18,
        )
    }
}
