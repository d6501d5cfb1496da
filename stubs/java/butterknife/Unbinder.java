// Stand-in for the butterknife runtime: what a generated view binding hands back to release its views.
package butterknife;

public interface Unbinder {
    void unbind();
}
