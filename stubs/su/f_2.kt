// Stand-in for the minified name su.f_2: hands on to org.objectweb.asm.MethodVisitor (t = visitMethodInsn:
// an extension in the caller's package, stubs/app/format/AsmNames.kt).
package su

typealias f_2 = org.objectweb.asm.MethodVisitor
