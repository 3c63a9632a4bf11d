/*
 * Shows a vehicle's inspection test results from a JSON string. The factory stores two strings in
 * the argument bundle, onCreate copies them into fields, and onCreateView inflates the layout,
 * binds ten text views and sets each from one JSON key in param1. Any JSON error is caught and
 * logged, and the partly filled view is returned.
 */
package app.inspection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import id.lanmevel.dkiqrcode.R;

public class TestResultFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView nip,hasil,asap,co,kem,hc, simpangkanan, simpangkiri,kuat_cahaya,nama;
    private String param1;
    private String param2;
    public TestResultFragment() { }

    /**
     * Passing the values through setArguments keeps them available when the system recreates the
     * fragment through the empty constructor.
     */
    public static TestResultFragment newInstance(String param1, String param2) {
        TestResultFragment fragment = new TestResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the empty constructor, and both
        // fields then stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_hasiluji2, container, false);
        hasil = (TextView) view.findViewById(R.id.hasiluji);
        asap = (TextView) view.findViewById(R.id.asap);
        co = (TextView) view.findViewById(R.id.co);
        kem = (TextView) view.findViewById(R.id.kem);
        hc = (TextView) view.findViewById(R.id.hc);
        simpangkanan = (TextView) view.findViewById(R.id.simpangkanan);
        simpangkiri = (TextView) view.findViewById(R.id.simpangkiri);
        kuat_cahaya = (TextView) view.findViewById(R.id.kuat_cahaya);
        nip = (TextView) view.findViewById(R.id.nip);
        nama = (TextView) view.findViewById(R.id.nama);
        try {
            // Fields are set in order, and the first missing key throws and skips every later
            // view, which keeps its layout text.
            JSONObject json = new JSONObject(param1);
            hasil.setText(""+json.getString("hasiluji"));
            asap.setText(""+json.getString("asap"));
            co.setText(""+json.getString("co"));
            // From here on, some view names and JSON keys differ: kem reads gayarem and nip reads
            // no_reg.
            kem.setText(""+json.getString("gayarem"));
            hc.setText(""+json.getString("hc"));
            simpangkanan.setText(json.getString("simpang_kanan"));
            simpangkiri.setText(json.getString("simpang_kiri"));
            kuat_cahaya.setText(json.getString("kuat_cahaya"));
            nip.setText(json.getString("no_reg"));
            nama.setText(json.getString("nama"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
