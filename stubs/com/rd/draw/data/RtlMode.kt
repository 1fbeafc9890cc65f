// Stand-in for the page-indicator library's RTL mode (com.rd, not served by the registry).
package com.rd.draw.data

enum class RtlMode { On, Off, Auto }
