// Stand-in for the AndroidX data binding component.
package androidx.databinding;

public interface DataBindingComponent {
}
