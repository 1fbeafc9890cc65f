package com.xiaomi.fitness.net.extensions

/**
 * Joins a base URL and a path with exactly one "/" between them; an empty path leaves the URL as
 * it is. For example "https://a.example/" and "/api/" give "https://a.example/api/".
 */
fun String.appendPath(path: String): String {
    if (path.isEmpty()) {
        return this
    }
    return trimEnd('/') + "/" + path.trimStart('/')
}
