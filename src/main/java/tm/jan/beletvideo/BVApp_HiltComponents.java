package tm.jan.beletvideo;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;

/** Holds the Hilt components under the nested names that DaggerBVApp_HiltComponents_SingletonC uses. */
public final class BVApp_HiltComponents {
  private BVApp_HiltComponents() {
  }

  public abstract static class SingletonC extends BVApp_HiltComponents$SingletonC {
  }

  public abstract static class ActivityRetainedC extends BVApp_HiltComponents$ActivityRetainedC {
  }

  public abstract static class ActivityC extends BVApp_HiltComponents$ActivityC implements ActivityComponent {
  }

  public abstract static class FragmentC extends BVApp_HiltComponents$FragmentC implements FragmentComponent {
  }

  public abstract static class ViewModelC extends BVApp_HiltComponents$ViewModelC implements ViewModelComponent {
  }
}
