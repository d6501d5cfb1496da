/*
 * Adds a fragment to a container view in its own transaction.
 */
package com.fenlatec.myhospopd.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtil {
	public static void addFragment(FragmentManager fragmentManager, Fragment fragment,
			int containerId) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(containerId, fragment);
		// commit schedules the change instead of applying it at once, and throws if it is called
		// after the activity has saved its state.
		transaction.commit();
	}
}
