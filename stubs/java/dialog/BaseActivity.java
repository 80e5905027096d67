// Stand-in for AndroidX's ComponentActivity, as this app calls it.
package dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.b0_2;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.d_2;
import androidx.lifecycle.p0_2;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An activity with saved-state providers (e.b.c), context-available listeners (j(...)), a request
 * counter (j), an activity-result registry (k.c(...)), a back dispatcher (k()) and view models.
 */
public class BaseActivity extends Activity implements p0_2 {
    public final SavedStateController e = new SavedStateController();
    public final AtomicInteger j = new AtomicInteger();
    public final ResultRegistry k = new ResultRegistry();
    private final List<ContextHook> contextListeners = new ArrayList<>();
    // With no enabled callback, a back press does what the platform's activity does: finish.
    private final b0_2 backDispatcher = new b0_2(() -> super.onBackPressed());
    private final Map<String, Object> viewModels = new HashMap<>();

    public final void j(ContextHook listener) {
        contextListeners.add(listener);
    }

    public final b0_2 k() {
        return backDispatcher;
    }

    @Override
    public final Map<String, Object> getViewModelStore() {
        return viewModels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (ContextHook listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Map.Entry<String, SavedStateHook> provider : e.b.providers.entrySet()) {
            outState.putBundle(provider.getKey(), provider.getValue().saveState());
        }
    }

    @Override
    public void onBackPressed() {
        backDispatcher.c();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (d_2 launcher : k.launchers.values()) {
            if (launcher.requestCode == requestCode) {
                launcher.deliver(resultCode, data);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** The saved-state registry's controller; b is the registry. */
    public static final class SavedStateController {
        public final SavedStateRegistry b = new SavedStateRegistry();
    }

    /** Keeps the providers whose state is saved, each under its key. */
    public static final class SavedStateRegistry {
        final Map<String, SavedStateHook> providers = new LinkedHashMap<>();

        public void c(String key, SavedStateHook provider) {
            providers.put(key, provider);
        }
    }

    /** Hands each key a launcher with its own request code; a result goes to that launcher. */
    public static final class ResultRegistry {
        final Map<String, d_2> launchers = new LinkedHashMap<>();

        public d_2 c(String key, BaseActivity owner, ResultContract contract, ActivityResultCallback callback) {
            d_2 launcher = new d_2(owner, launchers.size(), contract, callback);
            launchers.put(key, launcher);
            return launcher;
        }
    }
}
