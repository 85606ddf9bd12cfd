// Stand-in for the minified name d8.w_2: hands on to com.fasterxml.jackson.core.Version (a subclass, so
// it is a real Version; a class because a first-commit Java file names it). Built from a parsed real
// Version; its snapshot part is read back from the real Version's toString ("1.2.3-SNAPSHOT"), as the
// field itself is protected.
package d8

import com.fasterxml.jackson.core.Version

open class w_2(v: Version) : Version(
    v.majorVersion,
    v.minorVersion,
    v.patchLevel,
    if (v.isSnapshot) v.toString().substringAfter('-') else null,
    v.groupId,
    v.artifactId,
)
