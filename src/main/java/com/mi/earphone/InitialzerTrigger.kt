/*
 * Empty class annotated with ComponentMarker, holding no state or behaviour of its own.
 */
package com.mi.earphone

import com.xiaomi.fitness.component.ComponentMarker

@ComponentMarker
class InitialzerTrigger
