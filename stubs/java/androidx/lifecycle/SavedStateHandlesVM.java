// Stand-in for AndroidX's SavedStateHandlesVM: the view model that keeps an owner's saved-state handles.
package androidx.lifecycle;

/**
 * This class is empty here, while AndroidX's model holds a map of handles.
 */
public final class SavedStateHandlesVM {
}
