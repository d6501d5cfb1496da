package com.fenlatec.myhospopd.util;

import android.support.v4.app.i;
import android.support.v4.app.n;
import android.support.v4.app.s;

public class FragmentUtil {
	public static void addFragment(n sFm, i fragment,
			int containerId) {
		s fm = sFm.a();
		fm.a(containerId, fragment);
		fm.c();
	}
}
