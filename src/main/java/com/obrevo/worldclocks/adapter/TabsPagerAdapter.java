/*
 * Supplies the tabbed pager with seven clock fragments, creating the fragment for a tab position
 * when the FragmentManager asks for it.
 */
package com.obrevo.worldclocks.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obrevo.worldclocks.ClocksMenu1;
import com.obrevo.worldclocks.ClocksMenu2;
import com.obrevo.worldclocks.ClocksMenu3;
import com.obrevo.worldclocks.ClocksMenu4;
import com.obrevo.worldclocks.ClocksMenu5;
import com.obrevo.worldclocks.ClocksMenu6;
import com.obrevo.worldclocks.ClocksMenu7;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        // Remains null for any index outside 0 to 6, which getCount keeps the pager from
        // requesting.
        Fragment fragment = null;

        // Tab order does not follow the menu class numbering
        switch (index) {
            case 0:
                fragment = new ClocksMenu1();
                break;
            case 1:
                fragment = new ClocksMenu2();
                break;
            // Position 2 shows ClocksMenu6, so ClocksMenu3 to ClocksMenu5 move to positions 3 to
            // 5.
            case 2:
                fragment = new ClocksMenu6();
                break;
            case 3:
                fragment = new ClocksMenu3();
                break;
            case 4:
                fragment = new ClocksMenu4();
                break;
            case 5:
                fragment = new ClocksMenu5();
                break;
            case 6:
                fragment = new ClocksMenu7();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of switch cases in getItem, or the extra positions get a null
        // fragment.
        return 7;
    }

}
