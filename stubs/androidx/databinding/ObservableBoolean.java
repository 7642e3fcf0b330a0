// Stand-in for the AndroidX data-binding runtime, which no registry here serves.
package androidx.databinding;

/** A boolean that notifies its callbacks when set to a different value. */
public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
