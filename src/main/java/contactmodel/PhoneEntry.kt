package contactmodel

/** A cleaned phone number of a system contact and its type (2 = mobile). */
data class PhoneEntry(val number: String, val type: Int)
