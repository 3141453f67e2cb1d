/*
 * Implements p_2.b_2: a returns the p_2 given at construction and ignores its argument.
 */
package app.provider;

import nd.e_2;
import nd.p_2;

public final class ClientProvider implements p_2.b_2 {

    public final p_2 resolver;
    public ClientProvider(p_2 resolver) {
        this.resolver = resolver;
    }

    @Override
    public final p_2 a(e_2 __) {
        return resolver;
    }
}
