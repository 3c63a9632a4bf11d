/*
 * Tests the emission result screen against the local inspection server started by the Service
 * rule. Each test opens HasilUjiEmisi with a plate in the "result" extra and waits until the
 * loading frame is no longer visible. It then checks the fields, the not-found layout or the PDF
 * export. The tests rely on the server's data holding B1234XYZ as a passing petrol car and
 * B9876ABC as a failing diesel, and on B0000XX being unknown.
 */
package id.lanmevel.dkiqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import app.inspection.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class HasilUjiEmisiTest {
    /**
     * Each test gets a new server and reset URLs, so a test that changes SEARCH_URL does not
     * affect the next one.
     */
    @Rule
    public final Service service = new Service();

    private HasilUjiEmisi open(String plate) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HasilUjiEmisi.class).putExtra("result", plate);
        HasilUjiEmisi activity = Robolectric.buildActivity(HasilUjiEmisi.class, intent).setup().get();
        // Loading ends both on an answer and on a network error, so this wait returns in every
        // case these tests cover.
        Service.await(() -> activity.frameLoading.getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void petrolVehicleShowsCoAndHc() throws Exception {
        HasilUjiEmisi activity = open("b1234xyz");
        assertEquals(View.VISIBLE, activity.layoutHasilUji.getVisibility());
        // The plate is shown in upper case even though it was given in lower case.
        assertEquals("B1234XYZ", activity.txtNopol.getText().toString());
        assertEquals("LULUS", activity.txtHasilUji.getText().toString());
        assertEquals("BENSIN", activity.txtBahanBakar.getText().toString());
        assertEquals("0.12", activity.txtCo.getText().toString());
        assertEquals("85", activity.txtHc.getText().toString());
        // A petrol result hides the smoke card; the diesel test checks the opposite, with the CO
        // and HC cards hidden.
        assertEquals(View.GONE, activity.cardAsap.getVisibility());
    }

    @Test
    public void failedDieselVehicleShowsRedResultAndSmoke() throws Exception {
        HasilUjiEmisi activity = open("B9876ABC");
        assertEquals("TIDAK LULUS", activity.txtHasilUji.getText().toString());
        // A failed test must be shown in this color rather than the default text color.
        assertEquals(Color.parseColor("#FE1438"), activity.txtHasilUji.getCurrentTextColor());
        assertEquals("65.3", activity.txtAsap.getText().toString());
        assertEquals(View.GONE, activity.cardCo.getVisibility());
        assertEquals(View.GONE, activity.cardHc.getVisibility());
    }

    @Test
    public void unknownPlateShowsNotFound() throws Exception {
        HasilUjiEmisi activity = open("B0000XX");
        assertEquals(View.VISIBLE, activity.layoutNotFound.getVisibility());
        assertEquals(View.GONE, activity.layoutHasilUji.getVisibility());
    }

    @Test
    public void malformedAnswerShowsNotFoundAndNetworkErrorOnlyStopsLoading() throws Exception {
        // The vehicle search answers without the emission keys.
        ApiConfig.SEARCH_URL = ApiConfig.BASE_URL + "kendaraan/pencarian";
        HasilUjiEmisi activity = open("B1234XYZ");
        assertEquals(View.VISIBLE, activity.layoutNotFound.getVisibility());
        assertEquals(View.GONE, activity.layoutHasilUji.getVisibility());

        // The server has no handler for this path, so it answers with an HTTP error. The error
        // must only hide the loading frame and show neither layout.
        ApiConfig.SEARCH_URL = ApiConfig.BASE_URL + "nothing/here";
        activity = open("B1234XYZ");
        assertEquals(View.INVISIBLE, activity.frameLoading.getVisibility());
        assertEquals(View.GONE, activity.layoutNotFound.getVisibility());
        assertEquals(View.GONE, activity.layoutHasilUji.getVisibility());
    }

    @Test
    public void pdfButtonWritesTheResultToDownloads() throws Exception {
        HasilUjiEmisi activity = open("B1234XYZ");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The test's storage may not have a Downloads folder yet, so it is created before the
        // save.
        downloads.mkdirs();

        File file = new File(downloads, "PDF Hasil Uji Emisi B1234XYZ.pdf");

        // At the SDK level the test runs on by default, the click writes the file at once without
        // asking for permission.
        activity.btnPdf.performClick();

        byte[] pdf = Files.readAllBytes(file.toPath());
        assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));

        // Before Android 11 the save waits until the storage permission is granted.
        file.delete();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is final, so it is changed by reflection and restored in finally, which keeps
        // later tests on the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            activity.btnPdf.performClick();
            // The click only requests WRITE_EXTERNAL_STORAGE; the file appears only after the
            // grant is passed back to onRequestPermissionsResult.
            assertFalse(file.exists());
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.WRITE_EXTERNAL_STORAGE"));

            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            assertTrue(file.exists());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
