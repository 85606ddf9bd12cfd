// Stand-in for the minified name rw.e_2: hands on to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor.
package rw

typealias e_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
