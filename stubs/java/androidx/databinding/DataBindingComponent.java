// Stands in for the androidx.databinding runtime (not served by Maven Central): the component
// interface that binding adapters would be looked up on. The app has no binding adapters, so it
// stays empty.
package androidx.databinding;

public interface DataBindingComponent {
}
