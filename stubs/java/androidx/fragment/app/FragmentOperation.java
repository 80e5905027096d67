// Stand-in for AndroidX's fragment special-effects operation.
package androidx.fragment.app;

import android.view.View;

import java.util.HashSet;

import token.Token;

/** The final state, the fragment, the tokens that keep it running; complete() ends it. */
public final class FragmentOperation {
    public final int finalState;
    public final Part fragment;
    public final HashSet<Token> tokens = new HashSet<>();
    public boolean completed;

    public FragmentOperation(int finalState, View view) {
        this.finalState = finalState;
        fragment = new Part(view);
    }

    public void complete() {
        // This only marks the operation done, while AndroidX's complete() also runs the
        // operation's completion listeners.
        completed = true;
    }

    /** The operation's fragment and its view. */
    public static final class Part {
        public final View view;

        Part(View view) {
            this.view = view;
        }
    }
}
