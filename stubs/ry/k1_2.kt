// Stand-in for the minified name ry.k1_2: hands on to kotlinx.coroutines.Job (a sub-interface, so
// Java files can name it; ry.p1_2 wraps a real Job as one).
package ry

import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalForInheritanceCoroutinesApi::class)
interface k1_2 : Job
