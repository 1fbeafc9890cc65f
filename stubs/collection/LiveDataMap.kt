// Replacement for the unserved live-data map class that LiveSharedPreferences keeps its per-key live data in: a thread-safe map.
package collection

import java.util.concurrent.ConcurrentHashMap

class LiveDataMap<K : Any, V : Any> : ConcurrentHashMap<K, V>()
