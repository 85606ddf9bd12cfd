// Stand-in for the minified name sw.h_2: hands on to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.
package sw

typealias h_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
