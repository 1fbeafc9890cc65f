/*
 * Empty class that exists only to carry a Hilt ComponentTreeDeps annotation describing one
 * component tree. Hilt's annotation processing reads that annotation when it assembles the app's
 * components. It takes the inputs for this tree from the class literals the annotation names: the
 * aggregated dependency classes, the defined-component classes and the single root dependency. The
 * class body is empty, so nothing in it is ever executed or shared. Its whole effect lies in the
 * lists inside the annotation, which is why a maintainer changes this file by editing those lists
 * rather than by adding code.
 */
package com.mi.earphone;

import aggregateddeps.*;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import definedcomponents.*;
import rootdeps.RootDependency;

/**
 * The aggregatedDeps array names a hundred and three classes, running from FirstAggregatedDeps to
 * HundredThirdAggregatedDeps. The defineComponentDeps array names fifteen, from
 * FirstDefinedComponent to FifteenthDefinedComponent, and rootDeps names exactly one class. Every
 * entry is a class literal, so each listed class must exist and resolve when the project is built.
 * Hilt takes the contents of this tree from these arrays, so a class must appear in the matching
 * array before it becomes part of the tree.
 */
@ComponentTreeDeps(aggregatedDeps = {FirstAggregatedDeps.class, SecondAggregatedDeps.class,
        ThirdAggregatedDeps.class, FourthAggregatedDeps.class, FifthAggregatedDeps.class, SixthAggregatedDeps.class,
        SeventhAggregatedDeps.class, EighthAggregatedDeps.class, NinthAggregatedDeps.class, TenthAggregatedDeps.class,
        EleventhAggregatedDeps.class, TwelfthAggregatedDeps.class, ThirteenthAggregatedDeps.class,
        FourteenthAggregatedDeps.class, FifteenthAggregatedDeps.class, SixteenthAggregatedDeps.class,
        SeventeenthAggregatedDeps.class, EighteenthAggregatedDeps.class, NineteenthAggregatedDeps.class,
        TwentiethAggregatedDeps.class, TwentyFirstAggregatedDeps.class, TwentySecondAggregatedDeps.class,
        TwentyThirdAggregatedDeps.class, TwentyFourthAggregatedDeps.class, TwentyFifthAggregatedDeps.class,
        TwentySixthAggregatedDeps.class, TwentySeventhAggregatedDeps.class, TwentyEighthAggregatedDeps.class,
        TwentyNinthAggregatedDeps.class, ThirtiethAggregatedDeps.class, ThirtyFirstAggregatedDeps.class,
        ThirtySecondAggregatedDeps.class, ThirtyThirdAggregatedDeps.class, ThirtyFourthAggregatedDeps.class,
        ThirtyFifthAggregatedDeps.class, ThirtySixthAggregatedDeps.class, ThirtySeventhAggregatedDeps.class,
        ThirtyEighthAggregatedDeps.class, ThirtyNinthAggregatedDeps.class, FortiethAggregatedDeps.class,
        FortyFirstAggregatedDeps.class, FortySecondAggregatedDeps.class, FortyThirdAggregatedDeps.class,
        FortyFourthAggregatedDeps.class, FortyFifthAggregatedDeps.class, FortySixthAggregatedDeps.class,
        FortySeventhAggregatedDeps.class, FortyEighthAggregatedDeps.class, FortyNinthAggregatedDeps.class,
        FiftiethAggregatedDeps.class, FiftyFirstAggregatedDeps.class, FiftySecondAggregatedDeps.class,
        FiftyThirdAggregatedDeps.class, FiftyFourthAggregatedDeps.class, FiftyFifthAggregatedDeps.class,
        FiftySixthAggregatedDeps.class, FiftySeventhAggregatedDeps.class, FiftyEighthAggregatedDeps.class,
        FiftyNinthAggregatedDeps.class, SixtiethAggregatedDeps.class, SixtyFirstAggregatedDeps.class,
        SixtySecondAggregatedDeps.class, SixtyThirdAggregatedDeps.class, SixtyFourthAggregatedDeps.class,
        SixtyFifthAggregatedDeps.class, SixtySixthAggregatedDeps.class, SixtySeventhAggregatedDeps.class,
        SixtyEighthAggregatedDeps.class, SixtyNinthAggregatedDeps.class, SeventiethAggregatedDeps.class,
        SeventyFirstAggregatedDeps.class, SeventySecondAggregatedDeps.class, SeventyThirdAggregatedDeps.class,
        SeventyFourthAggregatedDeps.class, SeventyFifthAggregatedDeps.class, SeventySixthAggregatedDeps.class,
        SeventySeventhAggregatedDeps.class, SeventyEighthAggregatedDeps.class, SeventyNinthAggregatedDeps.class,
        EightiethAggregatedDeps.class, EightyFirstAggregatedDeps.class, EightySecondAggregatedDeps.class,
        EightyThirdAggregatedDeps.class, EightyFourthAggregatedDeps.class, EightyFifthAggregatedDeps.class,
        EightySixthAggregatedDeps.class, EightySeventhAggregatedDeps.class, EightyEighthAggregatedDeps.class,
        EightyNinthAggregatedDeps.class, NinetiethAggregatedDeps.class, NinetyFirstAggregatedDeps.class,
        NinetySecondAggregatedDeps.class, NinetyThirdAggregatedDeps.class, NinetyFourthAggregatedDeps.class,
        NinetyFifthAggregatedDeps.class, NinetySixthAggregatedDeps.class, NinetySeventhAggregatedDeps.class,
        NinetyEighthAggregatedDeps.class, NinetyNinthAggregatedDeps.class, HundredthAggregatedDeps.class,
        HundredFirstAggregatedDeps.class, HundredSecondAggregatedDeps.class, HundredThirdAggregatedDeps.class},
        defineComponentDeps = {FirstDefinedComponent.class, SecondDefinedComponent.class,
        ThirdDefinedComponent.class, FourthDefinedComponent.class, FifthDefinedComponent.class,
        SixthDefinedComponent.class, SeventhDefinedComponent.class, EighthDefinedComponent.class,
        NinthDefinedComponent.class, TenthDefinedComponent.class, EleventhDefinedComponent.class,
        TwelfthDefinedComponent.class, ThirteenthDefinedComponent.class, FourteenthDefinedComponent.class,
        FifteenthDefinedComponent.class}, rootDeps = RootDependency.class)
public class ComponentDependencies {
}
