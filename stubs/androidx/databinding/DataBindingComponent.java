// Stand-in for the class that Android's data-binding compiler generates in a Gradle build (Maven
// has no such compiler): the app has no binding adapters, so the component is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
