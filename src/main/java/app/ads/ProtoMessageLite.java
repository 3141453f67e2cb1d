/*
 * A lite message type that registers a shared default instance when the class loads. It answers
 * runtime requests through dispatch with a schema, a new instance, a builder or that default
 * instance.
 */
package app.ads;

public final class ProtoMessageLite extends LiteMessage<ProtoMessageLite, MessageBuilder>
    implements MessageLiteOwner {
  private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();

  private int bitField0;
  private int count;
  private ByteSequence firstBytes = ByteSequence.EMPTY;

  private ByteSequence secondBytes = firstBytes;

  static {
    LiteMessage.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
  }

  public static ProtoMessageLite getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Answers the runtime's per-operation requests; the operation code is 1-based.
  @Override
  public final Object dispatch(int method, Object arg0, Object arg1) {
    // Subtracting 1 maps code 1 to case 0, so code 4 lands on case 3 and returns a new empty
    // message; codes 2, 0 or below, and 7 or above return null.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = new Object[] {"", "", "", ""};
        return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new ProtoMessageLite();
      }
      case 4: {
        return new MessageBuilder(3);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }
}
