/*
 * Declares an empty subclass of the androidx FileProvider, so it keeps all of that class's
 * behaviour unchanged.
 */
package com.mi.earphone.appupgrade.provider

import androidx.core.content.FileProvider

class AppUpgradeProvider: FileProvider()
