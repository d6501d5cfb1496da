/*
 * Checks under Robolectric that the application is MyApplication and that the manifest's launcher
 * entry is DownloadOptDataActivity. It also checks that this screen opens ready, with its message
 * shown and Download enabled. No scripts server is needed because nothing is clicked.
 */
package com.fenlatec.myhospopd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenlatec.myhospopd.activity.DownloadOptDataActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        // This runs even when an assertion fails, so the activity opened here never outlives the
        // test.
        TestApp.closeAll();
    }

    @Test
    public void launcherOpensDownloadScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(DownloadOptDataActivity.class.getName(), intent.getComponent().getClassName());

        Activity activity = TestApp.open(DownloadOptDataActivity.class, intent);
        assertEquals(context.getString(R.string.msg_download_message),
                ((TextView) activity.findViewById(R.id.tvDownloadMessage)).getText().toString());
        // The label is compared as a literal, so this checks the default English text and not a
        // translated one.
        assertEquals("Download", ((TextView) activity.findViewById(R.id.btnDownload)).getText().toString());
        assertTrue(activity.findViewById(R.id.btnDownload).isEnabled());
    }
}
