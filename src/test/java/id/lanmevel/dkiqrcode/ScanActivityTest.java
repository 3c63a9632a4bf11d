/*
 * Checks ScanActivity's two outcomes by feeding the scanner's reply through the activity shadow,
 * without running a camera.
 */
package id.lanmevel.dkiqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private ScanActivity activity;
    private ShadowActivity.IntentForResult scan;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // setUp confirms that onCreate launched ZXing's CaptureActivity for a result; the scan
        // intent is kept so the reply can be routed back to it.
        scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Reading getNextStartedActivity here also drains the scanner intent, so in each test the
        // next started activity is the one ScanActivity opens afterwards.
        assertEquals(scan.intent, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scannedCodeOpensVehicleResult() {
        // Intents.Scan.RESULT is the extra that parseActivityResult reads as the scan contents.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "JKT-12345"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JKT-12345", next.getStringExtra("result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledScanOpensNothing() {
        // A cancelled scan comes back with no data intent.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
