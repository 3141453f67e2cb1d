/*
 * Animates a value of type T by converting it to a float vector through typeConverter, and keeps
 * the live value, velocity and last frame time in internalState. snapTo and animateTo$default each
 * build a suspendable action, wrap it in a MutateAction on mutatorMutex, and hand that with the
 * caller's continuation to p_2.h. A snap first clears velocity and running state, then clamps the
 * target to lowerBound and upperBound and writes it to both internalState and valueState. The
 * bounds start as infinite vectors shaped like the constructor's value, and in that state clamping
 * is skipped entirely.
 */
package animation;

import coroutines.CoroutineSingletons;

import app.channel.MathUtils;
import app.channel.ResultUtils;

import function.Function1;

import lc.Unit;

import app.compose.runtime.MutableState;

import oc.Continuation;

import q8.Intrinsics;

import qc.SuspendLambda;

public final class Animatable<T,V extends AnimationVector> {

   public final TwoWayConverter<T,V> typeConverter;

   public final T initialValue;

   /**
    * Holds the value that animations start from, plus the velocityVector and lastFrameTimeNanos
    * that resetState clears.
    */
   public final AnimationInternalState<T,V> internalState;

   public final MutatorMutex mutatorMutex;

   /**
    * Spec that animateTo$default uses when mask bit 0x2 is set.
    */
   public final AnimationState<T> defaultSpring;

   public final V defaultLowerBound;

   public final V defaultUpperBound;

   /**
    * Starts as defaultLowerBound; coerceInBounds clamps only when this bound or upperBound differs
    * from its default.
    */
   public V lowerBound;

   public V upperBound;

   public final MutableState isRunningState;

   /**
    * Mirrors the value last written by SnapToAction, alongside internalState's own value state.
    */
   public final MutableState valueState;

   /**
    * value seeds the internal state, valueState and the shape of the bound vectors, while
    * initialValue only feeds defaultSpring.
    */
   public Animatable(final T value, final TwoWayConverter<T,V> typeConverter, final T initialValue) {
      Intrinsics.e(typeConverter, "typeConverter");
      this.typeConverter = typeConverter;
      
      this.initialValue = initialValue;
      this.internalState = new AnimationInternalState<T,V>(typeConverter, value, null, 0L, 0L, false, 60);
      this.isRunningState = androidx.appcompat.widget.p_2.o(Boolean.FALSE, null, 2, null);
      this.valueState = androidx.appcompat.widget.p_2.o(value, null, 2, null);
      this.mutatorMutex = new MutatorMutex();
      this.defaultSpring = new AnimationState<T>(0.0f, 0.0f,initialValue, 3);
      // The vector has the same length as value, with every component set to negative infinity.
      this.defaultLowerBound = this.createVectorWithValue(value, Float.NEGATIVE_INFINITY);
      this.defaultUpperBound = this.createVectorWithValue(value, Float.POSITIVE_INFINITY);
      this.lowerBound = this.defaultLowerBound;
     this.upperBound = this.defaultUpperBound;
   }

   /**
    * Returns value itself unless some component lies outside the bounds; with bounds [0, 10] and a
    * one-component value of 12, the component is set to 10, the flag is raised, and the
    * converted-back vector is returned.
    */
   public static final Object coerceInBounds(final Animatable animatable, final Object value) {
      if (!Intrinsics.a(animatable.lowerBound, animatable.defaultLowerBound) || !Intrinsics.a(animatable.upperBound, animatable.defaultUpperBound)) {

         AnimationVector animationVector = (AnimationVector)animatable.typeConverter.convertToVector().invoke(value);
         int clamped = 0;
         for (int size = animationVector.getSize(), k = 0; k < size; ++k) {
            if (animationVector.get(k) < animatable.lowerBound.get(k) || animationVector.get(k) > animatable.upperBound.get(k)) {

               animationVector.set(k, MathUtils.clamp(animationVector.get(k), (float)animatable.lowerBound.get(k), (float)animatable.upperBound.get(k)));
               clamped = 1;
            }
         }
         if (clamped != 0) {
            return animatable.typeConverter.convertFromVector().invoke(animationVector);
         }
      }
      return value;
   }

   /**
    * Clears velocity, moves lastFrameTimeNanos to Long.MIN_VALUE and marks the animation as not
    * running; SnapToAction calls it before writing the new value.
    */
   public static final void resetState(final Animatable animatable) {
      final AnimationInternalState internalState = animatable.internalState;
      internalState.velocityVector.reset();
      internalState.lastFrameTimeNanos = Long.MIN_VALUE;
      animatable.isRunningState.setValue(false);
   }

   /**
    * Default-argument entry point: bit 0x2 substitutes defaultSpring, bit 0x4 takes the velocity
    * from the stored velocityVector, and bit 0x8 drops block; so mask 0x6 keeps block but uses the
    * default spring and the stored velocity.
    */
   public static Object animateTo$default(final Animatable animatable, final Object targetValue, AnimationSpec animationSpec, Object initialVelocity, Function1 block, Continuation continuation, final int mask) {
      AnimationSpec spec;
      if ((mask & 0x2) != 0x0) {
         spec = animatable.defaultSpring;
      } else {
         spec = animationSpec;
      }
      Object velocity;
      if ((mask & 0x4) != 0x0) {
         velocity = animatable.typeConverter.convertFromVector().invoke(animatable.internalState.velocityVector);
      } else {
         velocity = null;
      }
      final Function1 callback = (mask & 0x8) != 0x0 ? null : block;
      final Object currentValue = animatable.getCurrentValue();
      final TwoWayConverter converter = animatable.typeConverter;
      // The animation starts from internalState's value, not from valueState.
      final TargetBasedAnimation animation = new TargetBasedAnimation<>(spec, converter, currentValue, targetValue, (AnimationVector)converter.convertToVector().invoke(velocity));
      final long lastFrameTimeNanos = animatable.internalState.lastFrameTimeNanos;
      final MutatorMutex mutex = animatable.mutatorMutex;
      final AnimateToAction action = new AnimateToAction(animatable, velocity, animation, lastFrameTimeNanos, callback, null);
      return androidx.appcompat.widget.p_2.h(new MutateAction(1, mutex, action, null), continuation);
   }

   /**
    * The input only fixes the vector's size, since each component is overwritten; a two-component
    * vector with n = +infinity becomes [+inf, +inf].
    */
   public final V createVectorWithValue(final T t, final float n) {
      final AnimationVector animationVector = typeConverter.convertToVector().invoke(t);
      for (int size = animationVector.getSize(), i = 0; i < size; i++) {
         animationVector.set(i, n);
      }
      return (V)animationVector;
   }


   public final T getValueState() {
      return (T)this.valueState.getValue();
   }

   public final T getCurrentValue() {
      return this.internalState.getValue();
   }

   /**
    * A suspended result is passed straight back so the caller suspends; anything else is replaced
    * by Unit.a.
    */
   public final Object snapTo(final T targetValue, final  Continuation<? super Unit> continuation) {
      final MutatorMutex mutex = this.mutatorMutex;
      final SnapToAction action = new SnapToAction(targetValue, null);
      final Object result = androidx.appcompat.widget.p_2.h(new MutateAction(1, mutex, action, null), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.a;
   }

   final class SnapToAction extends SuspendLambda implements Function1
   {
      private final T targetValue;

      SnapToAction(final T targetValue, final Continuation<? super SnapToAction> completion) {
         super(1, (Continuation) completion);
         this.targetValue = targetValue;
      }

      @Override
      public Object invoke(final Object completion) {
         // Builds a fresh action bound to the given completion, runs its body directly, and
         // returns Unit.a.
         final SnapToAction action = new SnapToAction(targetValue, (Continuation) completion);
         final Unit unit = Unit.a;
         action.invokeSuspend(unit);
         return unit;
      }

      @Override
      public final Object invokeSuspend(final Object result) {
         ResultUtils.throwOnFailure(result);
         // Velocity and running state are cleared before the write, so the snapped value carries
         // no old velocity.
         resetState(Animatable.this);
         final Object coerced = coerceInBounds(Animatable.this, targetValue);
         // Both states receive the same clamped value, so getCurrentValue and getValueState agree
         // after a snap.
         Animatable.this.internalState.valueState.setValue(coerced);
         Animatable.this.valueState.setValue(coerced);
         return Unit.a;
      }
   }
}
