/*
 * Composes a lazy layout: lazyLayout records change flags for each argument, fills in omitted
 * arguments, writes itemsProvider into the state, remembers an ItemContentCache and an e0_2,
 * optionally registers ScrollStateEffect, and hands MeasureLambda to c0_2.b. Each measure pass
 * resets the cache when the scope or constraints change, builds a fresh ItemMeasureHelper, asks
 * measurePolicy for the result, notifies the state's listener and stores the result on the state.
 * RecomposeLambda lets the restart scope call lazyLayout again.
 */
package app.lazylist;

import java.util.Objects;

import app.compose.runtime.p1_2;

import q1.c0_2;
import q1.e0_2;
import q1.i0;

import q8.w0_2;

/** Core composable that measures & places items. */
public final class LazyLayout {

    /**
     * @param itemsProvider wrapper of items.
     * @param modifier the modifier for this layout
     * @param state the state object to be used to control or observe the list's state.
     */
    public static void lazyLayout(
            vc.a_2<? extends LazyItemsProvider> itemsProvider,
            a1.g_2 modifier,
            LazyLayoutState state,
            LazyScrollState scrollState,
            LazyMeasurePolicy measurePolicy,
            o0.g_2 composer,
            final int $changed,
            final int $default
    ) {
        // $dirty starts from the caller's $changed and keeps a three-bit slot per parameter, with
        // masks 0xe, 0x70, 0x380, 0x1c00 and 0xe000 in parameter order. Bits of $default mark
        // omitted arguments: for example, an omitted modifier sets 0x30, otherwise O(modifier)
        // gives 0x20 or 0x10.
        int $dirty = $changed;
        w0_2.e(itemsProvider, "itemsProvider");
        w0_2.e(measurePolicy, "measurePolicy");
        o0.g_2 $composer = composer.q(617315508);
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= $composer.O(itemsProvider) ? 4 : 2;
        }

        int modifierDefault = $default & 2;
        a1.g_2 currentModifier = modifier;
        if (modifierDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= $composer.O(modifier) ? 0x20 : 0x10;
        }

        LazyLayoutState currentState = state;
        if (($changed & 0x380) == 0) {
            // The state slot gets 128 when state is omitted or O(state) is false, and 256
            // otherwise; it is cleared again below when a default state is created.
            $dirty |= (($default & 4) != 0) || !$composer.O(state) ? 128 : 256;
        }
        int scrollStateDefault = $default & 8;
        LazyScrollState currentScrollState = scrollState;
        if (scrollStateDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            $dirty |= $composer.O(scrollState) ? 0x800 : 0x400;
        }
        if (($default & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0xe000) == 0) {
            $dirty |= $composer.O(measurePolicy) ? 0x4000 : 0x2000;
        }
        // Masking with 0xb6db keeps only bit 0 and the lowest and top bit of each slot, and the
        // result must equal 0x2492. That means each slot has its lowest bit set (2 or 6, 0x10 or
        // 0x30, and so on) and bit 0 is clear. A slot holding 4 because O(...) returned true, or
        // the $changed | 1 passed by RecomposeLambda, makes the body run.
        if ((0xb6db & $dirty ^ 0x2492) == 0 && $composer.t()) {
            $composer.z();
        } else {
            $composer.p();
            // With bit 0 of $changed set and E() false, defaults are not recomputed, so the values
            // that RecomposeLambda captured and passed back are used.
            if (($changed & 1) != 0 && !$composer.E()) {
                $composer.z();
                if (($default & 4) != 0) {
                    $dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = a1.g_2.a_2.a;
                }
                if (($default & 4) != 0) {
                    currentState = SegmentIndex.rememberState($composer);
                    $dirty &= ~0x380;
                }
                if (scrollStateDefault != 0) {
                    currentScrollState = null;
                }
            }
            $composer.N();
            // A null state that was not marked as omitted fails here with NullPointerException.
            Objects.requireNonNull(currentState);
            currentState.itemsProvider = itemsProvider;
            $composer.e(-2067463753);
            $composer.e(-579869653);
            Object[] inputs = new Object[0];
            x0.f_2 shared = x0.f_2.d;
            x0.f_2 saveableStateHolder = (x0.f_2) i8.a_2.k(inputs, x0.f_2.e, null, x0.h_2.b, $composer, 4);
            saveableStateHolder.c = $composer.n(x0.k_2.a_5);
            $composer.K();
            vc.a_2 currentItemsProvider = currentState.itemsProvider;
            $composer.e(-3686930);
            boolean matControl = $composer.O(currentItemsProvider);
            Object cacheObject = $composer.f();
            // A new ItemContentCache with an empty slotCache is created when O reports a different
            // provider or nothing is stored yet, so all lambdas from an old provider are dropped
            // together.
            if (matControl || cacheObject == o0.g_2.a_2.b) {
                cacheObject = new ItemContentCache(saveableStateHolder, currentItemsProvider);
                $composer.G(cacheObject);
            }
            $composer.K();
            ItemContentCache cache = (ItemContentCache) cacheObject;
            $composer.K();
            $composer.e(-3687241);
            Object remMain = $composer.f();
            if (remMain == o0.g_2.a_2.b) {
                remMain = new e0_2(2);
                $composer.G(remMain);
            }
            $composer.K();
            e0_2 mainControl = (e0_2) remMain;
            $composer.e(617315976);
            if (currentScrollState != null) {
                // $dirty >> 9 & 0xe moves the scrollState slot into the first slot, and $dirty >>
                // 3 & 0x70 moves the state slot into the second; both are ORed with the fixed bits
                // 0x200 and 0x1000.
                ScrollStateEffect.register(currentScrollState, currentState, cache, mainControl, $composer,
                        $dirty >> 9 & 0xe | 0x200 | $dirty >> 3 & 0x70 | 0x1000);
            }
            $composer.K();
            LazyLayoutState stateRef = currentState;
            // Measures the items inside the subcompose layout.
            final class MeasureLambda extends wc.i_2 implements vc.p_2 {
                MeasureLambda() {
                    super(2);
                }

                @Override
                public Object U(Object o3, Object o4) {
                    i0 subcomposeScope = (i0) o3;
                    long constraints = ((j2.a_2) o4).a;
                    w0_2.e(subcomposeScope, "$this$SubcomposeLayout");
                    ItemContentCache contentCache = cache;
                    Objects.requireNonNull(contentCache);
                    // density holds the i0 scope itself; a different scope or different
                    // constraints clears every entry, so each item gets a new content lambda.
                    if (!w0_2.a(subcomposeScope, contentCache.density)
                            || !j2.a_2.b(constraints, contentCache.constraints)) {
                        contentCache.density = subcomposeScope;
                        contentCache.constraints = constraints;
                        contentCache.slotCache.clear();
                    }
                    ItemMeasureHelper lazyProvider = new ItemMeasureHelper(
                            stateRef.itemsProvider.m(), cache, subcomposeScope);
                    LazyMeasureResult measureResult = measurePolicy.measure(subcomposeScope, lazyProvider, constraints);
                    MeasureResultListener listener = stateRef.listener;
                    if (listener != null) {
                        listener.onMeasured(measureResult, lazyProvider);
                    }
                    // The listener runs before measureResultState and measureResult are updated,
                    // so reading the state inside onMeasured still yields the previous result.
                    stateRef.measureResultState.setValue(measureResult);
                    LazyLayoutState measuredState = stateRef;
                    Objects.requireNonNull(measuredState);
                    w0_2.e(measureResult, "<set-?>");
                    measuredState.measureResult = measureResult;
                    return measureResult;
                }
            }
            c0_2.b(mainControl, currentModifier.F(currentState.scope), new MeasureLambda(), $composer, 8, 0);
        }
        // When x() returns a scope, RecomposeLambda captures the resolved modifier, state and
        // scroll state, so a restart reuses them instead of recomputing defaults.
        p1_2 endRestart = $composer.x();
        if (endRestart != null) {
            a1.g_2 finalModifier = currentModifier;
            LazyLayoutState finalState = currentState;
            LazyScrollState finalScrollState = currentScrollState;
            // Re-invokes this composable when its scope restarts.
            final class RecomposeLambda extends wc.i_2 implements vc.p_2 {
                RecomposeLambda() {
                    super(2);
                }

                @Override
                public Object U(Object o3, Object o4) {
                    o0.g_2 composer0 = (o0.g_2) o3;
                    ((Number) o4).intValue();
                    lazyLayout(itemsProvider, finalModifier, finalState, finalScrollState, measurePolicy, composer0,
                            $changed | 1, $default);
                    return lc.l_2.a;
                }
            }
            endRestart.a(new RecomposeLambda());
        }
    }
}
