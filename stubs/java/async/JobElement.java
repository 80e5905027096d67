// Stand-in for kotlinx's Job: the key that a job stands under.
package async;

public final class JobElement {
    public static final Object KEY = new Object();

    private JobElement() {
    }
}
