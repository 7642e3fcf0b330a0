// Stand-in for the AndroidX data-binding runtime, which no registry here serves.
package androidx.databinding;

/** Passed through to the bindings; this app has no instance binding adapters, so it is empty. */
public interface DataBindingComponent {
}
