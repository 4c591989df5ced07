/*
 * Stand-in for the data-binding library's per-app DataBindingComponent interface (the version
 * the app's binding classes were generated for is served by no registry). The app declares no
 * binding adapters, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
