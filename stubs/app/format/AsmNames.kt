// Stand-ins for minified member names on ASM types used by app/format/AppHelpers.kt, in the caller's
// package: su.x_2 (org.objectweb.asm.Type) a = getSort; su.f_2 (org.objectweb.asm.MethodVisitor)
// t = visitMethodInsn(opcode, owner, name, descriptor, isInterface).
package app.format

import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Type

internal val Type.a: Int
    get() = sort

internal fun MethodVisitor.t(opcode: Int, owner: String, name: String, descriptor: String, isInterface: Boolean) =
    visitMethodInsn(opcode, owner, name, descriptor, isInterface)
