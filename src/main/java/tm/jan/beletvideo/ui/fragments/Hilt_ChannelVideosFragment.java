/*
 * Supplies a fragment base class whose context and inflater are wrapped so that dependency
 * components can be reached from them, and whose component is built lazily. Attaching first sets
 * up the wrapped context, then runs the injection step at most once per instance. The component
 * manager is created under a lock on first request and reused afterwards, and view models get a
 * factory layered over the superclass default.
 */
package tm.jan.beletvideo.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChannelVideosFragment extends Fragment implements GeneratedComponentManager {
    /**
     * When false, getContext returns null once the underlying context is gone, even though a
     * wrapper was built earlier.
     */
    public boolean disableGetContextFix;
    /**
     * Guards the injection step so a second attach does not repeat it.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_ChannelVideosFragment() {
        super();
    }

    public Hilt_ChannelVideosFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initializeComponentContext() {
        // The wrapper is built once and then kept, which is why onAttach(Activity) rejects a
        // reattach to a different activity.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ChannelVideosFragment_GeneratedInjector injector = (ChannelVideosFragment_GeneratedInjector) this.generatedComponent();
            ChannelVideosFragment fragment = (ChannelVideosFragment) this;
            // Nothing to inject; only the component type is checked.
            injector.getClass();
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // The check passes only when no wrapper exists yet or the existing one wraps this same
        // activity; otherwise the kept wrapper would point at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ChannelVideosFragment_GeneratedInjector injector = (ChannelVideosFragment_GeneratedInjector) this.generatedComponent();
            ChannelVideosFragment fragment = (ChannelVideosFragment) this;
            // Nothing to inject; only the component type is checked.
            injector.getClass();
        }
    }
    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, so this returns null like a plain Fragment
        // instead of handing out the stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper tied to this fragment lets views it inflates reach
        // the fragment's component.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock once set, and the second check under
        // the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
