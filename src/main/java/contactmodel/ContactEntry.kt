package contactmodel

/** A system contact's name and the time it was read. */
data class ContactEntry(val name: String, val lastUpdateTime: Long)
