/*
 * Base for AllSubsFragment that gives it a Hilt-aware context and component. generatedComponent
 * lazily builds one FragmentComponentManager per fragment. getContext and onGetLayoutInflater hand
 * out context wrappers bound to this fragment, so views and lookups resolve through it. Each
 * onAttach overload creates that wrapper and runs injection once, guarded by the injected flag,
 * and the Activity overload also checks that a reattach targets the same activity, since the
 * wrapper from the first attach is kept.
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

public abstract class Hilt_AllSubsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created on the first attach and kept afterwards; it wraps the host context together with
     * this fragment.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_AllSubsFragment() {
        super();
    }

    public Hilt_AllSubsFragment(int id) {
        super(id);
    }

    public final Object generatedComponent() {
        // Double-checked locking: once the manager is set, the volatile read skips the lock, and
        // the second check inside the lock keeps two threads from each building a manager.
        if (this.componentManager == null) {
            Object _componentManagerLock = this.componentManagerLock;
            synchronized(_componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null, and the fragment then reports no context,
        // unless the flag read from the host context has disabled this check.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs its body only once; later calls, including those from getContext, keep the first
        // wrapper.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        boolean b = true;
        // Only an attach that finds an existing wrapper is checked: that wrapper's activity must
        // be the one passed now, otherwise checkState fails with the message below.
        if (componentContext != null) {
            if (FragmentComponentManager.findActivity(componentContext) != activity) {
                b = false;
            }
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members to inject.
            AllSubsFragment_GeneratedInjector injector = (AllSubsFragment_GeneratedInjector) this.generatedComponent();
            AllSubsFragment fragment = (AllSubsFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same wrapper setup and one-time injection as the Activity overload, but without the
        // same-activity check.
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members to inject.
            AllSubsFragment_GeneratedInjector injector = (AllSubsFragment_GeneratedInjector) this.generatedComponent();
            AllSubsFragment fragment = (AllSubsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a fragment-bound wrapper gives every view this fragment
        // inflates a context that leads back to the fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
