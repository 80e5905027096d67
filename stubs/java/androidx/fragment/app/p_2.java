// Stand-in for Kotlin's NoWhenBranchMatchedException under the name the compiled code throws.
package androidx.fragment.app;

public final class p_2 extends kotlin.NoWhenBranchMatchedException {
}
