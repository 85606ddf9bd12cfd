// Stand-in for the minified name su.x_2: hands on to org.objectweb.asm.Type (a = sort: an extension in the
// caller's package, stubs/app/format/AsmNames.kt).
package su

typealias x_2 = org.objectweb.asm.Type
