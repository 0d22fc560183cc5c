/*
 * Supplies the schedule screen's two tabs, upcoming and past appointments, and reloads a tab's
 * fragment when that tab becomes selected. Page titles and the page count come from a string array
 * resource. The fragment fields start as new instances and are replaced in instantiateItem with
 * the instances the pager actually shows, so onPageSelected reloads the visible fragment. The
 * owner must register the adapter both as adapter and as page change listener.
 */
package com.talnezo.ui.menu.schedule;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.b2beauty.beautyapp.v8.R;
import com.talnezo.ui.menu.schedule.appointment.AppointmentFragment;

class AppointmentsPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

  private final String[] titles;
  private AppointmentFragment upcomingFragment;
  private AppointmentFragment pastFragment;

  /**
   * Both fragments are created once here; instantiateItem swaps in the restored ones.
   */
  AppointmentsPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    // The array length is the page count, while getItem and instantiateItem handle only positions
    // 0 and 1.
    titles = context.getResources().getStringArray(R.array.appointments_type);
    upcomingFragment = AppointmentFragment.newUpcomingInstance();
    pastFragment = AppointmentFragment.newPastInstance();
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return upcomingFragment;
      case 1:
        return pastFragment;
      default:
        return null;
    }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // After a state restore the base class can return a fragment it restored itself without
    // calling getItem, so the field is updated to whatever instance is shown; any position other
    // than 0 is stored as the past fragment.
    AppointmentFragment fragment = (AppointmentFragment) super.instantiateItem(container, position);
    if (position == 0) {
      upcomingFragment = fragment;
    } else {
      pastFragment = fragment;
    }
    return fragment;
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    //do nothing
  }

  @Override
  public void onPageSelected(int position) {
    // Runs on every tab selection, so switching tabs always reloads that tab.
    switch (position) {
      case 0:
        upcomingFragment.reload();
        break;
      case 1:
        pastFragment.reload();
        break;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    //do nothing
  }
}
