// Stand-in for AndroidX ViewPager2's FragmentStateAdapter (stubs/): makes each page's fragment with createFragment (once per position) and adds it through the FragmentManager into the page container.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one fragment per bound position in a map, made by createFragment and added with commitNow
 * into that page's container; rebinding a container to another position or recycling it removes
 * the old fragment and discards it without saving its state.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager mFragmentManager;
    private final Map<Integer, Fragment> mFragments = new HashMap<>();
    private final Map<View, Integer> mBound = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        // The lifecycle argument is ignored in this stub, unlike AndroidX, which observes it to
        // manage its fragments.
        mFragmentManager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        FrameLayout container = holder.getContainer();
        Integer previous = mBound.put(container, position);
        if (previous != null && previous != position) removeFragment(previous);
        Fragment f = mFragments.get(position);
        if (f == null) {
            f = createFragment(position);
            mFragments.put(position, f);
        }
        if (!f.isAdded()) {
            mFragmentManager.beginTransaction().add(container.getId(), f, "f" + position).commitNow();
            return;
        }
        View view = f.getView();
        if (view != null && view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
        }
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        Integer position = mBound.remove(holder.itemView);
        if (position != null) removeFragment(position);
    }

    private void removeFragment(int position) {
        Fragment f = mFragments.remove(position);
        if (f != null && f.isAdded()) mFragmentManager.beginTransaction().remove(f).commitNow();
    }
}
