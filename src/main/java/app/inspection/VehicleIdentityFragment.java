/*
 * Shows a vehicle's identity and registration details from a JSON string. The factory puts two
 * strings in the argument bundle, onCreate reads them back, and onCreateView inflates the layout,
 * binds the text views and two table rows, then fills the views from the JSON in param1. The ptsp
 * flag decides whether the row_izin_trayek and row_badan_usaha rows are visible. JSON errors are
 * caught and logged, and the view is returned with whatever was set before the error.
 */
package app.inspection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import id.lanmevel.dkiqrcode.R;

public class VehicleIdentityFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView nama, nouji, nopol, nova, no_buku, jenis, chasis, alamat, mesin, masa_uji, sts_uji, tgl_booking, tahun_buat, perizinan_trayek, badan_usaha;
    /**
     * These rows are shown or hidden by the ptsp flag, while their text views are filled either
     * way.
     */
    TableRow t_row_badan_usaha,t_row_izin_trayek;
    private String param1;
    private String param2;
    public VehicleIdentityFragment() { }

    /**
     * The values go through the argument bundle so they survive the system recreating the fragment
     * with the empty constructor.
     */
    public static VehicleIdentityFragment newInstance(String param1, String param2) {
        VehicleIdentityFragment fragment = new VehicleIdentityFragment();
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


        View view = inflater.inflate(R.layout.fragment_identifikasi2, container, false);
        nama = (TextView) view.findViewById(R.id.nama);
        nouji = (TextView) view.findViewById(R.id.nouji);
        nopol = (TextView) view.findViewById(R.id.nopol);
        nova = (TextView) view.findViewById(R.id.nova);
        no_buku = (TextView) view.findViewById(R.id.no_buku);
        jenis = (TextView) view.findViewById(R.id.jenis);
        chasis = (TextView) view.findViewById(R.id.chasis);
        mesin = (TextView) view.findViewById(R.id.mesin);
        masa_uji = (TextView) view.findViewById(R.id.masa_uji);
        sts_uji = (TextView) view.findViewById(R.id.sts_uji);
        alamat = (TextView) view.findViewById(R.id.alamat);
        tgl_booking = (TextView) view.findViewById(R.id.tgl_booking);
        tahun_buat = (TextView) view.findViewById(R.id.tahun_buat);
        perizinan_trayek = (TextView) view.findViewById(R.id.perizinan_trayek);
        badan_usaha = (TextView) view.findViewById(R.id.badan_usaha);
        t_row_badan_usaha =(TableRow) view.findViewById(R.id.row_badan_usaha);
        t_row_izin_trayek =(TableRow) view.findViewById(R.id.row_izin_trayek);
        try {
            // Fields are set one key at a time, and the first missing key throws, leaving every
            // later view with its layout text.
            JSONObject json = new JSONObject(param1);
            nama.setText(""+json.getString("nama"));
            nova.setText(""+json.getString("nova"));
            nouji.setText(""+json.getString("nouji"));
            nopol.setText(""+json.getString("nopol"));
            // For no_buku, jenis, masa_uji and sts_uji, the JSON keys read here differ from the
            // view names.
            no_buku.setText(""+json.getString("nobuku"));
            jenis.setText(""+json.getString("jenis_kendaraan"));
            chasis.setText(""+json.getString("chasis"));
            mesin.setText(""+json.getString("mesin"));
            masa_uji.setText(""+json.getString("tgl_berlaku_uji"));
            sts_uji.setText(""+json.getString("statusuji"));
            tgl_booking.setText(""+json.getString("tgl_booking"));
            tahun_buat.setText(""+json.getString("tahun_buat"));

            // getBoolean throws if ptsp is missing or not readable as a boolean, which skips the
            // rest. When ptsp is true, both rows are made visible; otherwise they are GONE and
            // take no layout space. Both branches still read sampai_dengan and nama_badan_usaha,
            // so those keys are needed even when the rows are hidden, and a missing one throws
            // after the visibility has already been set.
            if(json.getBoolean("ptsp")){
                t_row_izin_trayek.setVisibility(View.VISIBLE);
                t_row_badan_usaha.setVisibility(View.VISIBLE);
                perizinan_trayek.setText(json.getString("sampai_dengan"));
                badan_usaha.setText(json.getString("nama_badan_usaha"));
            }else{
                t_row_izin_trayek.setVisibility(View.GONE);
                t_row_badan_usaha.setVisibility(View.GONE);
                perizinan_trayek.setText(json.getString("sampai_dengan"));
                badan_usaha.setText(json.getString("nama_badan_usaha"));
            }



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
