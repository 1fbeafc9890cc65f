package com.mi.earphone.statistics

import com.mi.earphone.statistics.export.IOnetrack
import module.Binds
import module.Module
import install.InstallIn
import component.ApplicationComponent

@Module
@InstallIn(ApplicationComponent::class)
internal abstract class OnetrackModule{
    /**
     * Lets IOnetrack consumers receive OnetrackImpl from the application component.
     */
    @Binds
    abstract fun bindOnetrack(onetrack: OnetrackImpl): IOnetrack
}
