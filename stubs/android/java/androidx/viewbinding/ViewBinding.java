// Stand-in for androidx.viewbinding:viewbinding, which the Maven registry here does not serve: the
// interface that the generated binding classes in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
