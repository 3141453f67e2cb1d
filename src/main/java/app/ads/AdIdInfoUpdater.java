/*
 * Runs a reflectively resolved static method, takes its String result, builds an AdIdInfo from it
 * and copies that object's two long values into the shared message builder while holding the
 * builder's lock.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

public final class AdIdInfoUpdater extends ReflectiveTask {
  public AdIdInfoUpdater(
      TaskContext logContext, TaskParams inputs, int storageState) {
    super(
        logContext,
        "",
        "",
        inputs,
        storageState,
        51);
  }

  @Override
  public final void runTask() throws IllegalAccessException, InvocationTargetException {
    synchronized (this.builder) {
      String AD_ID = (String) method.invoke(null);

      AdIdInfo adIdInfo = new AdIdInfo(AD_ID);
      MessageBuilderState messageBuilderState = this.builder;
      long pings = adIdInfo.firstValue;
      // A pending copy is made once and the flag is cleared before the first setter, so the second
      // check finds the flag false and both values land in the same copy.
      if (messageBuilderState.needsCopy) {
        messageBuilderState.copyOnWrite();
        messageBuilderState.needsCopy = false;
      }
      AdIdMessage.setFirst((AdIdMessage) messageBuilderState.message, pings);
      MessageBuilderState secondState = this.builder;
      long maxPings = adIdInfo.secondValue;
      if (secondState.needsCopy) {
        secondState.copyOnWrite();
        secondState.needsCopy = false;
      }
      AdIdMessage.setSecond((AdIdMessage) secondState.message, maxPings);
    }
  }
}
