/*
 * Abstract schema over a message type and its builder. Subclasses supply storage, building and
 * serialization, while mergeField decodes one tagged field from a CodedReader, routes it to the
 * matching put method, and recurses for groups.
 */
package app.ads;

public abstract class WireSchema<T, B> {
  public abstract boolean canMerge(CodedReader reader);

  public abstract void putInt64(B message, int fieldNumber, long value);

  public abstract void putInt32(B message, int fieldNumber, int value);

  public abstract void putFixed64(B message, int fieldNumber, long value);

  public abstract void putBytes(B message, int fieldNumber, ByteSequence value);

  public abstract void putMessage(B message, int fieldNumber, T value);

  public abstract B newBuilder();

  public abstract T build(B builder);

  public abstract void setField(Object message, T value);

  public abstract T getMessage(Object message);

  public abstract B getBuilder(Object message);

  public abstract void setBuilder(Object message, B builder);

  public abstract void makeImmutable(Object message);

  @SuppressWarnings("unchecked")
  public final boolean mergeField(B message, CodedReader reader) {
    try {
      int tag = reader.tag;
      // The low three bits of the tag are the wire type and the rest is the field number; for tag
      // 26, fieldNumber is 3 and the wire type is 2, so the value is read as bytes.
      int fieldNumber = tag >>> 3;
      switch (tag & 7) {
        case 0: // WireFormat.WIRETYPE_VARINT:
          putInt64(message, fieldNumber, reader.readInt64());
          return true;
        case 5: // WireFormat.WIRETYPE_FIXED32:
          putInt32(message, fieldNumber, reader.readFixed32());
          return true;
        case 1: // WireFormat.WIRETYPE_FIXED64:
          putFixed64(message, fieldNumber, reader.readFixed64());
          return true;
        case 2: // WireFormat.WIRETYPE_LENGTH_DELIMITED:
          putBytes(message, fieldNumber, reader.readBytes());
          return true;
        case 3: // WireFormat.WIRETYPE_START_GROUP:
          B subBuilder = newBuilder();
          // Tag of the matching end-group marker (wire type 4).
          int endGroupTag = 4 | fieldNumber << 3;
          // Fields are merged into the sub-builder until the reader reports Integer.MAX_VALUE, or
          // until a nested mergeField returns false on an end-group tag.
          while (reader.nextFieldNumber() != Integer.MAX_VALUE && mergeField(subBuilder, reader)) {
            // only loop until we find the end-group
          }
          // For field 2 the expected end tag is 4 | 16 = 20; any other last tag fails the read.
          if (endGroupTag != reader.tag) {
            throw InvalidMessageException.invalidEndTag();
          }
          build(subBuilder);
          putMessage(message, fieldNumber, (T) subBuilder);
          return true;
        case 4: // WireFormat.WIRETYPE_END_GROUP:
          // Returning false here is what stops the group loop above.
          return false;
        default:
          // Wire types 6 and 7 end up here and fail the read.
          int state = InvalidMessageException.state;
          throw new MalformedMessageException();
      }
    } catch (Throwable thrown) {
      // The original throwable, checked or not, leaves mergeField without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  public abstract T merge(T first, T second);

  public abstract void writeTo(T value, CodedWriter writer);

  public abstract int sizeOf(T value);

  public abstract int sizeOfUnknown(T value);

  // Rethrows checked exceptions from the reader without declaring them.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The cast is unchecked at run time, so any Throwable is thrown as is; the RuntimeException
    // return type only lets callers write throw sneakyThrow(...).
    throw (E) thrown;
  }
}
