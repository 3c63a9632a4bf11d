/*
 * Looks up a vehicle by the test number or plate in the "result" extra and shows it in three
 * fragments. onCreate binds the not-found text and then calls fetchVehicle, which POSTs the number
 * through the app's Volley queue. A success answer is split into its identity, dimension and
 * test-result objects, each passed as a JSON string with the number to its own fragment. A false
 * success or unreadable JSON shows the not-found text instead.
 */
package id.lanmevel.dkiqrcode;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.inspection.ApiConfig;
import app.inspection.DimensionFragment;
import app.inspection.TestResultFragment;
import app.inspection.VehicleIdentityFragment;

/**
 * Shows the vehicle found for the test number or plate in the "result" extra, in the identity,
 * dimension and test result fragments.
 */
public class MainActivity extends AppCompatActivity {
    TextView txtNotFound;

    public void fetchVehicle(final String number) {
        String tag_string_req = "req_kendaraan";
        Request<String> strReq = new StringRequest(Request.Method.POST, ApiConfig.BASE_URL + "kendaraan/pencarian", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // getBoolean throws JSONException when "success" is missing or not a boolean,
                    // so that case also ends in the catch and shows not-found.
                    if (!obj.getBoolean("success")) {
                        MainActivity.this.txtNotFound.setVisibility(View.VISIBLE);
                        return;
                    }
                    // getJSONObject throws before commit if any of the three keys is missing, so
                    // either all three fragments are added to container_result or none are.
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container_result, VehicleIdentityFragment.newInstance(obj.getJSONObject("identitas").toString(), number))
                            .add(R.id.container_result, DimensionFragment.newInstance(obj.getJSONObject("dimensi").toString(), number))
                            .add(R.id.container_result, TestResultFragment.newInstance(obj.getJSONObject("hasil_uji").toString(), number))
                            .commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                    MainActivity.this.txtNotFound.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG_ERROR", "Response Error: " + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as a form-encoded body; the number goes under "nopol" whether
                // it is a plate or a test number.
                Map<String, String> params = new HashMap<>();
                params.put("nopol", number);
                return params;
            }
        };
        // 20000 ms timeout with one retry and a backoff multiplier of 1.0, so the retry also waits
        // 20 s: up to about 40 s before the error listener runs.
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.txtNotFound = (TextView) findViewById(R.id.txt_notfound);
        // txtNotFound must be bound before the request starts, because the response listener uses
        // it.
        fetchVehicle(getIntent().getStringExtra("result"));
    }
}
