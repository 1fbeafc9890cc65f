package definedcomponents;

/** Hilt defined-component marker that ComponentDependencies lists; nothing reads it at run time. */
public final class FourteenthDefinedComponent {
}
