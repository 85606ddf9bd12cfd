// Stand-in for the minified name k8.q_2: hands on to com.fasterxml.jackson.core.util.VersionUtil
// (a = parseVersion(version, groupId, artifactId)).
package k8

import com.fasterxml.jackson.core.util.VersionUtil

object q_2 {
    @JvmStatic
    fun a(version: String?, groupId: String?, artifactId: String?): d8.w_2 =
        d8.w_2(VersionUtil.parseVersion(version, groupId, artifactId))
}
