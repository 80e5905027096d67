// Stand-in for AndroidX's fragment special-effects operation.
package androidx.fragment.app;

import android.view.View;

import java.util.HashSet;

import token.Token;

/** a is the final state, c the fragment, e the tokens that keep it running; b() completes it. */
public final class d1_2 {
    public final int a;
    public final Part c;
    public final HashSet<Token> e = new HashSet<>();
    public boolean completed;

    public d1_2(int finalState, View view) {
        a = finalState;
        c = new Part(view);
    }

    public void b() {
        completed = true;
    }

    /** The operation's fragment; E is its view. */
    public static final class Part {
        public final View E;

        Part(View view) {
            E = view;
        }
    }
}
