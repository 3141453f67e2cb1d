package app.base;

/**
 * The argument that SingletonComponent's builders and nested components take from their parent;
 * they keep nothing of it, and every caller passes null.
 */
public final class ComponentArg {
}
