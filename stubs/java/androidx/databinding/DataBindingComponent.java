// Stand-in for AndroidX data binding's DataBindingComponent (stubs/): the (here empty) component type passed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
