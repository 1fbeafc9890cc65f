/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.mi.earphone.appupgrade;

public final class AppUpgradeStub {
}
