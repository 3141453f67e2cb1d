/*
 * JSON object node whose members sit in a MemberMap keyed by member name. Equality and hash code
 * depend on the member map alone.
 */
package json;

import jsonsupport.MemberMap;

public final class JsonObject extends JsonElement {
    public final MemberMap<String, JsonElement> members = new MemberMap<>();

    public JsonObject() {
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof JsonObject && ((JsonObject) o).members.equals(this.members));
    }

    @Override
    public int hashCode() {
        return this.members.hashCode();
    }

    public JsonElement getMember(String memberName) {
        MemberMap.Node entry = this.members.findNode(memberName);
        // Returns null when findNode has no entry for the name.
        return (JsonElement) (entry != null ? entry.value : null);
    }
}
