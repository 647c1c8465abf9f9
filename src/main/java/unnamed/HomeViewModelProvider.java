/*
 * Supplies the hosting activity's view-model store, default creation extras or default factory,
 * chosen by index, so that a fragment can share the activity's view models.
 */
package unnamed;

import com.dravodex.imgconverter.ui.home.HomeFragment;

public final class HomeViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	/**
	 * Chooses which of the three activity values invoke returns.
	 */
	public final int index;
	public final HomeFragment fragment;

	public HomeViewModelProvider(HomeFragment fragment, int index) {
		super(0);
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		int x = index;
		HomeFragment f = fragment;
        androidx.lifecycle.ViewModelProvider.Factory v;
        // Indices 3 and 4 repeat 0 and 1, and every index other than 0, 1, 3 and 4 behaves like 2
        // and returns the activity's default view-model factory.
        switch(x)
        {
        case 0:
            return f.requireActivity().getViewModelStore();
        case 1:
            return f.requireActivity().getDefaultViewModelCreationExtras();
        case 2:
            v = f.requireActivity().getDefaultViewModelProviderFactory();
            return v;
        case 3:
            return f.requireActivity().getViewModelStore();
        case 4:
            return f.requireActivity().getDefaultViewModelCreationExtras();
        default:
            v = f.requireActivity().getDefaultViewModelProviderFactory();
            return v;
        }
	}
}
