package rootdeps;

/** Hilt root-dependency marker that ComponentDependencies names; nothing reads it at run time. */
public final class RootDependency {
}
