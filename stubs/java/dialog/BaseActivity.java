// Stand-in for AndroidX's ComponentActivity, as this app calls it.
package dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.RegisteredLauncher;
import androidx.lifecycle.ViewModelStoreOwner;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An activity with saved-state providers, context-available listeners, a request counter, an
 * activity-result registry, a back dispatcher and view models.
 */
public class BaseActivity extends Activity implements ViewModelStoreOwner {
    public final SavedStateController savedStateRegistryController = new SavedStateController();
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final ResultRegistry activityResultRegistry = new ResultRegistry();
    private final List<ContextHook> contextListeners = new ArrayList<>();
    // With no enabled callback, a back press does what the platform's activity does: finish.
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
    private final Map<String, Object> viewModels = new HashMap<>();

    public final void addOnContextAvailableListener(ContextHook listener) {
        contextListeners.add(listener);
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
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
        // The registry's saved bundles are never read back here, while ComponentActivity restores
        // its saved-state registry from savedInstanceState before its providers are used.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each provider's bundle goes straight into outState under its own key, while the AndroidX
        // registry nests all providers' bundles in one bundle under its own key.
        for (Map.Entry<String, SavedStateHook> provider : savedStateRegistryController.savedStateRegistry.providers.entrySet()) {
            outState.putBundle(provider.getKey(), provider.getValue().saveState());
        }
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (RegisteredLauncher launcher : activityResultRegistry.launchers.values()) {
            if (launcher.requestCode == requestCode) {
                launcher.deliver(resultCode, data);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** The saved-state registry's controller. */
    public static final class SavedStateController {
        public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    }

    /** Keeps the providers whose state is saved, each under its key. */
    public static final class SavedStateRegistry {
        final Map<String, SavedStateHook> providers = new LinkedHashMap<>();

        public void registerSavedStateProvider(String key, SavedStateHook provider) {
            // A second provider under the same key replaces the first here, while the AndroidX
            // registry throws IllegalArgumentException for a key already registered.
            providers.put(key, provider);
        }
    }

    /** Hands each key a launcher with its own request code; a result goes to that launcher. */
    public static final class ResultRegistry {
        final Map<String, RegisteredLauncher> launchers = new LinkedHashMap<>();

        public RegisteredLauncher register(String key, BaseActivity owner, ResultContract contract, ActivityResultCallback callback) {
            // Request codes here count up from 0 with the number of keys, while AndroidX's
            // registry picks random codes and reuses a key's code when that key is registered
            // again.
            RegisteredLauncher launcher = new RegisteredLauncher(owner, launchers.size(), contract, callback);
            launchers.put(key, launcher);
            return launcher;
        }
    }
}
