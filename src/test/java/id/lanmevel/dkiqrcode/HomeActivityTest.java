/*
 * Checks the home screen's buttons through Robolectric. The two searches open MainActivity or
 * HasilUjiEmisi with the typed text as the "result" extra, and an empty field shows an info dialog
 * instead. The QR button opens ScanActivity, and back asks for confirmation before finishing.
 */
package id.lanmevel.dkiqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one. A null
     * result means the intent has no "result" extra.
     */
    private void assertOpened(Class<?> screen, String result) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(result, next.getStringExtra("result"));
    }

    @Test
    public void searchOpensVehicleResultWithTheNumber() {
        // The typed text reaches the result screen unchanged.
        activity.edtNopol.setText("JKT-12345");
        activity.btnSearch.performClick();
        assertOpened(MainActivity.class, "JKT-12345");
    }

    @Test
    public void searchEmisiOpensEmissionResultWithThePlate() {
        activity.edtNopol.setText("B1234XYZ");
        activity.btnSearchEmisi.performClick();
        assertOpened(HasilUjiEmisi.class, "B1234XYZ");
    }

    @Test
    public void emptyFieldShowsInfoInsteadOfSearching() {
        // The field is still empty from setUp, so each button must show the message; each dialog
        // is dismissed before the next button is tried.
        for (TextView button : new TextView[]{activity.btnSearch, activity.btnSearchEmisi}) {
            button.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("No. Uji / No. Kend tidak boleh kosong",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.dismiss();
        }
        // Neither click may have started any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void qrButtonOpensScanner() {
        activity.btnQrcode.performClick();
        assertOpened(ScanActivity.class, null);
    }

    @Test
    public void backAsksBeforeLeaving() {
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's button handling is posted to the main looper, so the looper is run before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button keeps the activity, and the positive one must finish it.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
