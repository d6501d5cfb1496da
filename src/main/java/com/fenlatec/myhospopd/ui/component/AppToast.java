package com.fenlatec.myhospopd.ui.component;

import android.content.Context;
import android.widget.Toast;

import com.fenlatec.myhospopd.util.ResourceUtils;

public class AppToast {

	public static void show(Context context,int id, int length) {
        String text = context.getResources().getString(id);
        show(context,text,length);
    }

	public static void show(Context context,int id) {
        show(context,id, Toast.LENGTH_LONG);
    }

	public static void show(Context context,String text, int length) {
        makeToast(context,text, length).show();
    }

    /**
     * Every show path converts exactly once here, so text passed to show or makeToast should be
     * unconverted. Showing a string resource without a length defaults to LENGTH_LONG.
     */
    public static Toast makeToast(Context context,String text, int length) {
        return Toast.makeText(context, ResourceUtils.convert(text), length);
    }

}
