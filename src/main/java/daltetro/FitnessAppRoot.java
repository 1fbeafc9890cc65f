package daltetro;

import dagger.hilt.android.HiltAndroidApp;

/**
 * root 入口
 */
@dagger.hilt.internal.aggregatedroot.AggregatedRoot(originatingRoot = "com.mi.earphone.FitnessApp", originatingRootPackage = "com.mi.earphone", originatingRootSimpleNames = "FitnessApp", root = "com.mi.earphone.FitnessApp", rootAnnotation = HiltAndroidApp.class, rootPackage = "com.mi.earphone", rootSimpleNames = "FitnessApp")
public class FitnessAppRoot {
}
