/*
 * Collects unrelated static helpers in the companion of a class that also renders times as short
 * localized clock times. The helpers cover logging under tags built by tagFor, view-tree lookups
 * for a child view or a ViewModelStoreOwner, getter-name building, and mapping a pairing response
 * to a PairingIntent. Others box primitives through a bytecode visitor, rebuild types with new
 * arguments or annotations, temporarily shift a MotionEvent, and wrap results into states. The
 * only shared state is the mutable bouncyCastleProvider field; replace hands each simple type it
 * rebuilds to replaceSimple.
 */
package app.format

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.appcompat.widget.q_2
import androidx.lifecycle.ViewModelStoreOwner
import com.belronex.core.data.model.pairing.PairingIntentResponse
import gy.a0_2
import gy.b0_2
import gy.h0_2
import io.sentry.android.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import mapping.BookingMapper
import org.bouncycastle.jce.provider.BouncyCastleProvider
import pairing.PairingIntent
import ry.v_2
import su.p_2
import su.x_2

open class AppHelpers : TimeFormatter, d10.i_2 {

    /**
     * Uses the SHORT localized time style in the default locale, so the same time can come out as
     * a 12-hour or a 24-hour clock depending on the device locale.
     */
    override fun format(time: ZonedDateTime): String =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(time)

    companion object {
        // Exposed to Java as a plain static field; it stays null until some caller assigns it, and
        // nothing in this class sets it.
        @JvmField
        var bouncyCastleProvider: BouncyCastleProvider? = null

        // Throws IllegalStateException naming the type when type.P0() is not an h0_2, rather than
        // returning null.
        @JvmStatic
        fun asSimpleType(type: a0_2): h0_2 =
            type.P0() as? h0_2 ?: throw IllegalStateException("This is should be simple type: $type")

        // Boxes a primitive through its wrapper's static valueOf (opcode 184); sort 12 is treated as 10
        @JvmStatic
        fun box(visitor: su.f_2, type: x_2) {
            val sort = type.a
            // A sort outside 1 to 8, after 12 is mapped to 10, matches no branch and emits no
            // instruction.
            when (if (sort == 12) 10 else sort) {
                1 -> visitor.t(184, "java/lang/Boolean", "valueOf", "(Z)Ljava/lang/Boolean;", false)
                2 -> visitor.t(184, "java/lang/Character", "valueOf", "(C)Ljava/lang/Character;", false)
                3 -> visitor.t(184, "java/lang/Byte", "valueOf", "(B)Ljava/lang/Byte;", false)
                4 -> visitor.t(184, "java/lang/Short", "valueOf", "(S)Ljava/lang/Short;", false)
                5 -> visitor.t(184, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false)
                6 -> visitor.t(184, "java/lang/Float", "valueOf", "(F)Ljava/lang/Float;", false)
                7 -> visitor.t(184, "java/lang/Long", "valueOf", "(J)Ljava/lang/Long;", false)
                8 -> visitor.t(184, "java/lang/Double", "valueOf", "(D)Ljava/lang/Double;", false)
            }
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            // String.format uses the default locale, and a pattern that does not fit the argument
            // throws IllegalFormatException here instead of logging.
            Log.d(tagFor(tag), String.format(format, arg))
        }

        @JvmStatic
        fun logDebugArgs(tag: String, format: String, vararg args: Any?) {
            // Spreads the varargs into String.format so that several placeholders can be filled.
            Log.d(tagFor(tag), String.format(format, *args))
        }

        @JvmStatic
        fun logError(tag: String, message: String, throwable: Throwable?) {
            Log.e(tagFor(tag), message, throwable)
        }

        @JvmStatic
        fun findViewInChildren(view: View?, id: Int): View? {
            // Only descendants are searched: the view itself is never matched even if its own id
            // equals id, and a non-ViewGroup gives null at once.
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                // findViewById checks the child and its whole subtree, so the first child in index
                // order whose subtree holds the id wins.
                val found = view.getChildAt(index).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        @JvmStatic
        fun findViewModelStoreOwner(view: View): ViewModelStoreOwner? {
            // The cast throws ClassCastException if the tag holds something other than a
            // ViewModelStoreOwner, while an absent tag gives null.
            var owner = view.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
            if (owner != null) {
                return owner
            }
            var parent: ViewParent? = view.parent
            // Climbs one parent per pass and stops at the first tagged ancestor, or returns null
            // once the parent is no longer a View, as at the top of the hierarchy.
            while (owner == null && parent is View) {
                owner = parent.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
                parent = parent.parent
            }
            return owner
        }

        // Builds "get" followed by the name with an ASCII lower-case first letter capitalized
        @JvmStatic
        fun getterName(name: String): String {
            val length = name.length
            val chars = CharArray(length + 3)
            chars[0] = 'g'
            chars[1] = 'e'
            chars[2] = 't'
            // name[0] throws for an empty name. For example, "url" becomes "getUrl", while "_id"
            // keeps its first character and becomes "get_id".
            var first = name[0]
            if (first in 'a'..'z') {
                // Subtracting 32 turns an ASCII lower-case letter into its upper-case form, for
                // example 'u' (117) into 'U' (85).
                first -= 32
            }
            chars[3] = first
            for (index in 1 until length) {
                chars[index + 3] = name[index]
            }
            return String(chars)
        }

        @JvmStatic
        fun tagFor(name: String): String = "TransportRuntime.$name"

        @JvmStatic
        fun logInfo(tag: String, message: String) {
            Log.i(tagFor(tag), message)
        }

        @JvmStatic
        fun toPairingIntent(response: PairingIntentResponse?): PairingIntent? {
            // A null response and a null pairingIntentId both give null, while a missing booking
            // still gives a PairingIntent whose booking is null.
            val pairingIntentId = response?.pairingIntentId ?: return null
            val booking = response.booking?.let { BookingMapper.toBooking(it) }
            return PairingIntent(pairingIntentId, booking)
        }

        @JvmStatic
        fun newFilledArray(count: Int): Array<p_2> = Array(count) { p_2() }

        @JvmStatic
        fun recoverResult(state: Any?, continuation: sv.d_2<*>): Any? =
            if (state is ry.u_2) q_2.l(state.a) else state

        @JvmStatic
        fun replaceSimple(
            type: h0_2,
            newArguments: List<*> = type.L0(),
            newAnnotations: sw.h_2 = type.annotations
        ): h0_2 {
            // Annotations are compared by identity, so an equal but distinct annotations object
            // still leads to a rebuilt type. With the default arguments and a type that has
            // arguments, newArguments is non-empty, so the type is rebuilt through b0_2.g instead
            // of being returned as is.
            if (newArguments.isEmpty() && newAnnotations === type.annotations) {
                return type
            }
            // Empty arguments with new annotations only swap the annotations, through U0_2.
            if (newArguments.isEmpty()) {
                return type.U0_2(newAnnotations)
            }
            return b0_2.g(newAnnotations, type.M0(), newArguments, type.N0(), null, 16)
        }

        @JvmStatic
        fun replace(
            type: a0_2,
            newArguments: List<*> = type.L0(),
            newAnnotations: sw.h_2 = type.annotations,
            newArgumentsForUpperBound: List<*> = newArguments
        ): a0_2 {
            // && binds tighter than ||. A rebuild happens when non-empty new arguments differ by
            // identity from type.L0(), or when the annotations object differs. Empty new arguments
            // with unchanged annotations return type unchanged, even if it has arguments.
            if (newArguments.isNotEmpty() && newArguments !== type.L0() || newAnnotations !== type.annotations) {
                // For a gy.u_2, both parts get the same annotations: d is rebuilt with
                // newArguments and q with newArgumentsForUpperBound. Any unwrapped kind other than
                // gy.u_2 or h0_2 throws ov.i_2.
                return when (val unwrapped = type.P0()) {
                    is gy.u_2 -> b0_2.c(
                        replaceSimple(unwrapped.d, newArguments, newAnnotations),
                        replaceSimple(unwrapped.q, newArgumentsForUpperBound, newAnnotations)
                    )
                    is h0_2 -> replaceSimple(unwrapped, newArguments, newAnnotations)
                    else -> throw ov.i_2()
                }
            }
            return type
        }

        // Runs the block on the underlying MotionEvent shifted by the offset, then restores location and action
        @JvmStatic
        fun withMotionEvent(
            pointerEvent: m1.l_2,
            offset: Long,
            block: (MotionEvent) -> Unit,
            cancel: Boolean
        ) {
            // Throws IllegalArgumentException with this message when the pointer event carries no
            // MotionEvent.
            val motionEvent = requireNotNull(pointerEvent.a()) {
                "The PointerEvent receiver cannot have a null MotionEvent."
            }
            // The action is saved before any cancel override, so the original value is put back
            // afterwards even when cancel is true.
            val action = motionEvent.action
            if (cancel) {
                motionEvent.action = MotionEvent.ACTION_CANCEL
            }
            // The event is changed in place, so shifting it by the negated offset before block and
            // by the offset after leaves its coordinates as they were for later users.
            motionEvent.offsetLocation(-b1.c_2.d(offset), -b1.c_2.e(offset))
            block(motionEvent)
            motionEvent.offsetLocation(b1.c_2.d(offset), b1.c_2.e(offset))
            motionEvent.action = action
        }

        @JvmStatic
        fun toState(result: Any?, onCancellation: ((Throwable) -> Unit)?): Any? {
            // When ov.l_2.a finds no exception in result, result is returned as is, or paired with
            // onCancellation in v_2 when a handler is given; otherwise the exception is wrapped in
            // ry.u_2.
            val exception = ov.l_2.a(result)
            return if (exception == null) {
                if (onCancellation != null) v_2(result, onCancellation) else result
            } else {
                ry.u_2(exception, false, 2)
            }
        }

        // Returns a 32-slot array holding the given element first
        @JvmStatic
        fun arrayStartingWith(first: Any?): Array<Any?> {
            // The other 31 slots start as null.
            val slots = arrayOfNulls<Any?>(32)
            slots[0] = first
            return slots
        }
    }
}
