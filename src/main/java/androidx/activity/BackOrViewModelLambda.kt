/*
 * Wraps one of two jobs behind a zero-argument function, chosen by kind. Kinds 0 to 2 drive back
 * navigation on the OnBackPressedDispatcher held in receiver. Every other kind fetches a
 * SavedStateHandlesVM from the ViewModelStoreOwner held there. invoke dispatches on kind and, for
 * the back kinds, hands over to handleBack, which casts receiver again for each kind. Nothing
 * checks that kind and receiver agree, so a mismatch shows up only as a ClassCastException when
 * invoked.
 */
package androidx.activity

import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.dialog.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Kinds 0 to 2 run [handleBack]; any other kind fetches the SavedStateHandlesVM view model of the
 * owner held in [receiver].
 */
class BackOrViewModelLambda(val kind: Int, val receiver: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kinds 0 to 2 return Unit; any other kind returns the SavedStateHandlesVM instance.
     */
    override fun invoke(): Any? = when (kind) {
        0, 1, 2 -> {
            handleBack()
            Unit
        }

        else -> {
            // Throws ClassCastException unless receiver is a ViewModelStoreOwner.
            val owner = receiver as ViewModelStoreOwner
            (InitializerViewModelFactory(ViewModelInitializer(SavedStateHandlesVM::class.java)).run {
                // A new provider and factory are built on every call, but lookup goes through the
                // owner's store under the fixed key. AppTest expects kinds 3 and 7 on one activity
                // to yield the same object, and a different owner to yield its own.
                ViewModelProvider(
                    owner,
                    this
                )
            }.get(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM)
        }
    }

    /**
     * invoke calls this only for kinds 0 to 2. Any other kind reaching it falls into the else
     * branch and calls onBackPressed.
     */
    fun handleBack() {
        when (kind) {
            0 -> (receiver as OnBackPressedDispatcher).onBackPressed()
            // Kind 1 clears the dispatcher's inProgressCallback instead of calling onBackPressed(),
            // which kinds 0 and 2 both call.
            1 -> {
                val dispatcher: OnBackPressedDispatcher = receiver as OnBackPressedDispatcher
                // Looks up the last entry whose flag is set; the result is not used
                dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
                // Only the in-progress field changes and no callback runs, so the visible screen
                // stays as it was; AppTest checks that the crop view is still shown after kind 1.
                dispatcher.inProgressCallback = null
            }

            else -> (receiver as OnBackPressedDispatcher).onBackPressed()
        }
    }
}
