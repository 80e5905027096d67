// Stand-in for the cancellation signal that a fragment operation waits on: only its identity counts.
package token;

public final class Token {
}
