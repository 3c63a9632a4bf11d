/*
 * Runs MainActivity against the local inspection server from the Service rule. Each test opens it
 * with a test number or plate and waits until all three fragments are in container_result or the
 * not-found text shows. It then reads the fields the fragments display.
 */
package id.lanmevel.dkiqrcode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final Service service = new Service();

    private MainActivity open(String number) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("result", number);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup container = activity.findViewById(R.id.container_result);
        // Three children means the identity, dimension and test-result fragments were all added.
        // The not-found text covers both a false success and unreadable JSON.
        Service.await(() -> container.getChildCount() == 3 || activity.txtNotFound.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void testNumberShowsTheVehicleInTheThreeFragments() throws Exception {
        // JKT-12345 is a test number. The vehicle search also matches by test number, and this
        // record's plate is B1234XYZ.
        MainActivity activity = open("JKT-12345");
        assertEquals("B1234XYZ", text(activity, R.id.nopol));
        assertEquals("7 Org, 490 Kg", text(activity, R.id.dao));
        assertEquals("LULUS", text(activity, R.id.hasiluji));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.row_izin_trayek).getVisibility());
        assertEquals("PT ANGKUTAN JAYA", text(activity, R.id.badan_usaha));
    }

    @Test
    public void vehicleWithoutPtspHidesItsRows() throws Exception {
        MainActivity activity = open("B9876ABC");
        assertEquals("JKT-67890", text(activity, R.id.nouji));
        // For a vehicle without PTSP data, the fragment must hide row_izin_trayek and
        // row_badan_usaha rather than show them empty.
        assertEquals(View.GONE, activity.findViewById(R.id.row_izin_trayek).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.row_badan_usaha).getVisibility());
    }

    @Test
    public void unknownNumberShowsNotFound() throws Exception {
        MainActivity activity = open("JKT-00000");
        assertEquals(View.VISIBLE, activity.txtNotFound.getVisibility());
        // A not-found answer must add no fragment at all.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.container_result)).getChildCount());
    }

    @Test
    public void nextButtonGoesToSecondPage() throws Exception {
        MainActivity activity = open("JKT-12345");
        // next_button is found through the activity, and its click must move the navigation host
        // to SecondFragment.
        activity.findViewById(R.id.next_button).performClick();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.SecondFragment, host.getNavController().getCurrentDestination().getId());
    }
}
