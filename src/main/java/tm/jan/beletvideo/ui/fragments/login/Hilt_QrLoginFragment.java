/*
 * Gives a fragment base that lazily builds a dependency component and hands out a wrapping context
 * in place of the platform one. Attaching the fragment creates the wrapper once through
 * initializeComponentContext and checks it still belongs to the same activity. On the first attach
 * it builds the component via generatedComponent and casts it to
 * QrLoginFragment_GeneratedInjector. getContext and onGetLayoutInflater return wrapped contexts.
 * getDefaultViewModelProviderFactory delegates to DefaultViewModelFactories, with the inherited
 * factory as fallback.
 */
package tm.jan.beletvideo.ui.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_QrLoginFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_QrLoginFragment() {
    }

    public Hilt_QrLoginFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so two racing threads create only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Fails when a wrapper already exists for a different activity; on the first attach the
        // wrapper is null, so the check passes.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        // This flag is shared with the other onAttach overload, so the component is fetched only
        // on the first attach.
        if (!injected) {
           injected = true;
           // Nothing to inject; this only builds the component
           ((QrLoginFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // Once detached, the inherited context is null, and unless the fix is disabled the cached
        // wrapper is not returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper and the flag are set once and then reused on every later call.
        if (componentContext == null) {
            componentContext =
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            QrLoginFragment_GeneratedInjector generatedInjector = ((QrLoginFragment_GeneratedInjector) generatedComponent());
            generatedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Cloning binds views inflated by this fragment to the wrapped context.
        return original.cloneInContext(
            (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
