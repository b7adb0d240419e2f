/*
 * Stand-in for the support library's page change listener android.support.v4.view.bn, which no
 * registry serves. It is the real ViewPager.OnPageChangeListener under short method names: each
 * call of ViewPager is handed on to a(int), a(int, float, int) and b(int).
 */
package android.support.v4.view;

public interface bn extends ViewPager.OnPageChangeListener
{

    // Page selected
    void a(int position);

    // Page scrolled
    void a(int position, float positionOffset, int positionOffsetPixels);

    // Scroll state changed
    void b(int state);

    @Override
    default void onPageSelected(int position)
    {
        a(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageScrollStateChanged(int state)
    {
        b(state);
    }

}
