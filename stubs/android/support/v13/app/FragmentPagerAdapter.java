/*
 * Stand-in for the support library's pager adapter over platform fragments,
 * android.support.v13.app.FragmentPagerAdapter, which no registry serves. Each page is the
 * fragment that getItem(int) returns, added into the pager by the pager's view id.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter
{

    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    public FragmentPagerAdapter(FragmentManager fragmentManager)
    {
        this.fragmentManager = fragmentManager;
    }

    // Fragment for the page at the given position
    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Tags use position, unlike the library, which keys by getItemId(position) and also
        // toggles menu visibility and user-visible hints.
        String tag = "page:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null)
        {
            transaction().attach(fragment);
        }
        else
        {
            fragment = getItem(position);
            transaction().add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        transaction().detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container)
    {
        if (transaction != null)
        {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return ((Fragment) object).getView() == view;
    }

    private FragmentTransaction transaction()
    {
        if (transaction == null)
        {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

}
