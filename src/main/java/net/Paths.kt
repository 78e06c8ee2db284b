package net

/** The server paths of the Kotlin screens (under URLs.HOST). */
object Paths {
    const val DYNAMIC_LIST = "dynamic/list"
    const val DYNAMIC_PUBLISH = "dynamic/publish"
    const val FEEDBACK = "user/feedback"
    const val REPORT = "user/report"
    const val BLACKLIST = "user/blacklist"
    const val LOGOUT = "user/logout"
}

