package app.compose.runtime;

import java.util.Set;

/**
 * A State that also exposes getValue2 and a set of y0.g0_2 objects.
 */
public interface MutableStateRecord<T> extends State<T> {
    T getValue2();

    Set<y0.g0_2> getSnapshots();
}
