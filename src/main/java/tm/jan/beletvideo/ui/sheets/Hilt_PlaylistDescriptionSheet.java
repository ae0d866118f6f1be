/*
 * Gives the playlist description sheet its dependency-injection component and a context tied to
 * it. On attach, the host context is wrapped once in a fragment context wrapper, and the component
 * is looked up and cast to the sheet's injector type. generatedComponent creates one
 * FragmentComponentManager lazily under a lock, so every caller shares it. getContext,
 * onGetLayoutInflater and the default view-model factory all route through that wrapper or
 * component, so views and view models created by the sheet see the same component. The wrapper
 * must exist before getContext can return it, which is why each onAttach initializes it before
 * injecting.
 */
package tm.jan.beletvideo.ui.sheets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PlaylistDescriptionSheet extends ExpandedBottomSheet implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent makes a fully built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Guards inject so that a second attach does no repeat work, whichever onAttach overloads run.
     */
    public boolean injected = false;

    public Hilt_PlaylistDescriptionSheet() {
    }

    public final void initializeComponentContext() {
        // The wrapper is created only once and then kept, so a sheet attached again still holds
        // its first activity's wrapper. onAttach(Activity) checks for exactly that case.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this sheet; the component is only checked to be its injector.
            PlaylistDescriptionSheet_GeneratedInjector injector = (PlaylistDescriptionSheet_GeneratedInjector) generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first test skips the lock once the manager exists, and the
        // second stops two threads from both creating one.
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
    public final Context getContext() {
        // Once the fragment has no host context and the fix is enabled, this returns null instead
        // of the wrapper left over from the earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested by this sheet are resolved through
        // the fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Passes when there is no wrapper yet or the wrapper belongs to this same activity;
        // otherwise checkState throws with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives every view inflated by the sheet the
        // component-aware context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
