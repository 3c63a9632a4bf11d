/*
 * Shows a vehicle's dimension and weight data from a JSON string. newInstance packs two strings
 * into the argument bundle, onCreate reads them back into param1 and param2, and onCreateView
 * inflates the layout, binds ten text views and fills each from one key of the JSON in param1. A
 * parse error or a missing key is caught and logged, and the view is still returned with whatever
 * was set before the failure.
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

public class DimensionFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView tinggi,lebar,panjang,berat, jbb, jbi, mst, dao, dab, kjt;
    private String param1;
    private String param2;
    public DimensionFragment() { }

    /**
     * Arguments travel in the bundle rather than a constructor, so the values are still there when
     * the system recreates the fragment through the empty constructor.
     */
    public static DimensionFragment newInstance(String param1, String param2) {
        DimensionFragment fragment = new DimensionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_dimensi2, container, false);
        tinggi = (TextView) view.findViewById(R.id.tinggi);
        lebar = (TextView) view.findViewById(R.id.lebar);
        panjang = (TextView) view.findViewById(R.id.panjang);
        berat = (TextView) view.findViewById(R.id.berat);
        jbb = (TextView) view.findViewById(R.id.jbb);
        jbi = (TextView) view.findViewById(R.id.jbi);
        mst = (TextView) view.findViewById(R.id.mst);
        dao = (TextView) view.findViewById(R.id.dao);
        dab = (TextView) view.findViewById(R.id.dab);
        kjt = (TextView) view.findViewById(R.id.kjt);
        try {
            // Each getString throws on a missing key, so views are filled in order only up to the
            // first absent key; every later view keeps its layout text.
            JSONObject json = new JSONObject(param1);
            tinggi.setText(""+json.getString("tinggi"));
            lebar.setText(""+json.getString("lebar"));
            panjang.setText(""+json.getString("panjang"));
            berat.setText(""+json.getString("berat"));
            jbb.setText(""+json.getString("jbb"));
            jbi.setText(""+json.getString("jbi"));
            mst.setText(""+json.getString("mst"));
            // Joins two keys into one line: for example, jumlah_dao "2" and dao "1" give "2 Org,
            // 1".
            dao.setText(json.getString("jumlah_dao") + " Org, " + json.getString("dao"));
            dab.setText(""+json.getString("dab"));
            kjt.setText(""+json.getString("kjt"));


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
