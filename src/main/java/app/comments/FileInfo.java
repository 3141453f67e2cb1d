/*
 * Splits a file name at its first dot into a name and an extension, both computed once in the
 * constructor. Equality, hashing and toString use only the full name. For example, "a.tar.gz"
 * gives name "a" and extension "tar.gz".
 */
package app.comments;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileInfo {
    public final String fileNameWithExt;

    public final String name;

    public final String extension;

    public FileInfo(String fileNameWithExt) {
        this.fileNameWithExt = fileNameWithExt;

        int dotIndex;
        String shortServiceName;
        // indexOf returns the first dot, so names with several dots split at the front rather than
        // the back.
        dotIndex = StringsKt.indexOf(fileNameWithExt, ".", 0, false);
        // The test is > 0, not >= 0. A leading dot such as ".gitignore" (index 0) and a name with
        // no dot (index -1) both keep the whole string as the name.
        if (dotIndex > 0) {
            shortServiceName = fileNameWithExt.substring(0, dotIndex);
            Intrinsics.checkNotNullExpressionValue(
                    shortServiceName,
                    "this as java.lang.String…ing(startIndex, endIndex)");
        } else {
            shortServiceName = fileNameWithExt;
        }
        this.name = shortServiceName;

        int dotIndex2;
        String shortServiceName2;
        dotIndex2 = StringsKt.indexOf(fileNameWithExt, ".", 0, false);
        if (dotIndex2 > 0) {
            // This takes everything after the first dot. For "report.", the dot is at 6, the
            // substring from 7 to 7 is "", and the check below turns it into null.
            shortServiceName2 = fileNameWithExt.substring(dotIndex2 + 1, fileNameWithExt.length());
            Intrinsics.checkNotNullExpressionValue(
                    shortServiceName2,
                    "this as java.lang.String…ing(startIndex, endIndex)");
        } else {
            shortServiceName2 = "";
        }
        boolean z = false;
        // An empty result, from no dot, a leading dot or a trailing dot, becomes null, so
        // extension is either null or non-empty.
        if (shortServiceName2.length() <= 0) {
            z = true;
        }
        if (z) {
            shortServiceName2 = null;
        }
        this.extension = shortServiceName2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileInfo)) {
            return false;
        }
        FileInfo that = (FileInfo) other;
        // name and extension both derive from fileNameWithExt, so comparing that one field covers
        // them.
        if (!Intrinsics.areEqual(this.fileNameWithExt, that.fileNameWithExt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.fileNameWithExt.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("FileInfo(fileNameWithExt=").append(this.fileNameWithExt).append(')').toString();
    }
}
