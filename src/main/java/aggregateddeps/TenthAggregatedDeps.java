package aggregateddeps;

/** Hilt aggregated-dependency marker that ComponentDependencies lists; what it aggregated is not in the tree, and nothing reads it at run time. */
public final class TenthAggregatedDeps {
}
