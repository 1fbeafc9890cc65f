// Stand-in for the speech SDK's capability base: an app-side handler that the Engine calls back.
package com.xiaomi.ai.android.capability

abstract class Capability
