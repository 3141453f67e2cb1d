/*
 * Gives the calling thread its own ThreadLocalRandom, so generators are never shared across
 * threads and callers need no locking.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import clock.RandomSource;

import intrinsics.Intrinsics;

public final class ThreadLocalRandomProvider extends RandomSource {
    @Override
    public Random random() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "ThreadLocalRandom.current()");
        return random;
    }
}
