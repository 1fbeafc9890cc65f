package contactmodel

/** Extra fields of a system contact, read from its data rows. */
data class ContactDetails(
    val nickname: String?,
    val department: String?,
    val occupation: String?,
    val companyName: String?,
    val relationName: String?
)
