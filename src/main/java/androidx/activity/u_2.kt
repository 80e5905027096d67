package androidx.activity

import androidx.lifecycle.k0_2
import androidx.lifecycle.p0_2
import app.dialog.c_2
import kotlin.jvm.internal.Lambda

/**
 * Kinds 0 to 2 run [b]; any other kind fetches the k0_2 view model of the owner held in [d].
 */
class u_2(val c: Int, val d: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kinds 0 to 2 return Unit; any other kind returns the k0_2 instance.
     */
    override fun invoke(): Any? = when (c) {
        0, 1, 2 -> {
            b()
            Unit
        }

        else -> {
            // Throws ClassCastException unless d is a p0_2.
            val owner = d as p0_2
            val initializer = s0.e_2(k0_2::class.java)
            val initializers: Array<out s0.e_2> = arrayOf(initializer)
            val initializersCopy = initializers.copyOf()
            (s0.c_2(*initializersCopy).run {
                c_2(
                    owner,
                    this
                )
            }.f(k0_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as k0_2)
        }
    }

    fun b() {
        when (c) {
            0 -> (d as OnBackPressedDispatcher).onBackPressed()
            // Kind 1 clears the dispatcher's inProgressCallback instead of calling onBackPressed(),
            // which kinds 0 and 2 both call.
            1 -> {
                val dispatcher: OnBackPressedDispatcher = d as OnBackPressedDispatcher
                // Looks up the last entry whose flag is set; the result is not used
                dispatcher.onBackPressedCallbacks.lastOrNull { (it as OnBackPressedCallback).isEnabled }
                dispatcher.inProgressCallback = null
            }

            else -> (d as OnBackPressedDispatcher).onBackPressed()
        }
    }
}
