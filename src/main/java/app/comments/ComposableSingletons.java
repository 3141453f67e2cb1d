/*
 * Static composable lambdas for the comments screen. Each wraps one stateless lambda singleton in
 * a composable lambda instance that is created when the class initialises. Callers read these
 * fields instead of building lambdas inline, so every use of a given field shares one object. The
 * false argument is the same for all seven.
 */
package app.comments;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {

    /**
     * INSTANCE holds no state; everything lives in the static fields.
     */
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * The cast needs the object returned by composableLambdaInstance to implement Function3. The
     * button lambdas take a RowScope receiver; the others take only the composer and flags.
     * Each field has its own numeric key.
     */
    public static Function3<RowScope, Composer, Integer, Unit> RequestDataButton =
            (Function3<RowScope, Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(
            -985531843,
            false,
            RequestDataButtonLambda.INSTANCE);


    /**
     * Take-file button label, drawn in the theme's onPrimary colour.
     */
    public static Function3<RowScope, Composer, Integer, Unit> TakeFileButton =
            (Function3<RowScope, Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(
                    -985530387,
                    false,
                    TakeFileButtonLambda.INSTANCE);

    /**
     * Link icon carrying the show-comment content description; the vector is built once and
     * cached.
     */
    public static Function2<Composer, Integer, Unit> ShowCommentIcon =
            (Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(
                    -985542231,
                    false,
                    ShowCommentIconLambda.INSTANCE);

    /**
     * A row titled "Loading", with its modifier sized through
     * ComposeCalls.size(Modifier.Companion, 90).
     */
    public static Function2<Composer, Integer, Unit> LoadingIndicator =
            (Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(
                    -985540618,
                    false,
                    LoadingIndicatorLambda.INSTANCE);

    /**
     * ArchiveScreen with two actions that do nothing.
     */
    public static Function2<Composer, Integer, Unit> Placeholder =
            (Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(
                    -985540600,
                    false,
                    PlaceholderLambda.INSTANCE);

    /**
     * Info text card with the cached outlined info icon.
     */
    public static Function2<Composer, Integer, Unit> InfoText =
            (Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(
                    -985540364,
                    false,
                    InfoTextLambda.INSTANCE);


    /**
     * Comments column over the sample items with handlers that ignore their input.
     */
    public static Function2<Composer, Integer, Unit> BodyContent =
            (Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(
                    -985539594,
                    false,
                    BodyContentLambda.INSTANCE);
}
