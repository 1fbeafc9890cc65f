// Stand-in for the vendor account SDK's local-features manager.
package com.xiaomi.passport.LocalFeatures;

public interface MiLocalFeaturesManager {
}
