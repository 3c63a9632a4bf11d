/*
 * Shows one vehicle's emission-test result and can save it as a one-page PDF. onCreate binds the
 * views, reads the plate from the intent and calls fetchTestResult, which posts the plate through
 * the shared Volley queue. The response listener copies the JSON fields into the String fields and
 * switches between the loading, not-found and result layouts. saveAsPdf later reads those same
 * fields, so a PDF made before a successful reply shows empty text for everything except the
 * plate. The PDF button checks the storage permission first, and onRequestPermissionsResult
 * resumes the save once it is granted.
 */
package id.lanmevel.dkiqrcode;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.inspection.ApiConfig;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class HasilUjiEmisi extends AppCompatActivity {
    Button btnPdf;
    CardView cardAsap;
    CardView cardCo;
    CardView cardHc;
    RelativeLayout frameLoading;
    ConstraintLayout layoutHasilUji;
    RelativeLayout layoutNotFound;
    Toolbar toolbar;
    TextView txtAsap;
    TextView txtBahanBakar;
    TextView txtCo;
    TextView txtHasilUji;
    TextView txtHc;
    TextView txtJenis;
    TextView txtNopol;
    TextView txtNrk;
    TextView txtPenguji;
    TextView txtTglBerlaku;
    /**
     * Plate from the intent. It is sent to the API, shown upper-cased and used in the PDF file
     * name.
     */
    String nopol;
    /**
     * This and the fields below are filled from the JSON reply and read again by saveAsPdf; each
     * stays null until a reply with success true arrives.
     */
    String jenisKendaraan;
    String hasilUji;
    String tglBerlaku;
    String bahanBakar;
    String asap;
    String co;
    String hc;
    String namaPenguji;
    String nrk;
    String gvw;
    String odometer;
    String tempOil;
    String rpm;
    String o2;
    String co2;
    String lamda;
    String tglUji;
    String mesin;
    String chasis;
    String thBuat;
    String merk;
    String tipe;

    /**
     * Uses request code 1232, which onRequestPermissionsResult must match for the save to resume.
     * If the user denies, nothing is saved.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1232);
    }

    /**
     * grantResults can be empty when the request is interrupted, hence the length check before
     * index 0 is read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The save the PDF button asked for runs once the storage permission is granted.
        if (requestCode == 1232 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveAsPdf();
        }
    }

    /**
     * Renders pdf_layout off screen into a bitmap and writes it as a single-page PDF to the public
     * Downloads folder, named after the plate. Saving again for the same plate replaces the
     * earlier file.
     */
    public void saveAsPdf() {
        Display display;
        getLayoutInflater();
        // Inflated without a parent, so the view is never attached to a window and must be
        // measured and laid out by hand below.
        View layoutPdf = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pdf_layout, null);
        // The PDF carries the plate and every field that fetchTestResult stored.
        int[] pdfIds = {R.id.pdf_nopol, R.id.pdf_hasiluji, R.id.pdf_tglberlaku, R.id.pdf_jenis, R.id.pdf_bahanbakar,
                R.id.pdf_asap, R.id.pdf_co, R.id.pdf_hc, R.id.pdf_penguji, R.id.pdf_nrk, R.id.pdf_gvw, R.id.pdf_odometer,
                R.id.pdf_tempoil, R.id.pdf_rpm, R.id.pdf_o2, R.id.pdf_co2, R.id.pdf_lamda, R.id.pdf_tgluji, R.id.pdf_mesin,
                R.id.pdf_chasis, R.id.pdf_thbuat, R.id.pdf_merk, R.id.pdf_tipe};
        String[] pdfValues = {this.nopol, this.hasilUji, this.tglBerlaku, this.jenisKendaraan, this.bahanBakar,
                this.asap, this.co, this.hc, this.namaPenguji, this.nrk, this.gvw, this.odometer,
                this.tempOil, this.rpm, this.o2, this.co2, this.lamda, this.tglUji, this.mesin,
                this.chasis, this.thBuat, this.merk, this.tipe};
        // The two arrays are matched by index, 23 entries each. A new field needs its id and its
        // value at the same position in both, or the loop pairs the wrong text or runs past the
        // end of pdfValues.
        for (int i = 0; i < pdfIds.length; i++) {
            ((TextView) layoutPdf.findViewById(pdfIds[i])).setText(pdfValues[i]);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // From API 30 the display comes from the context; older versions use the window manager.
        if (Build.VERSION.SDK_INT >= 30) {
            display = getBaseContext().getDisplay();
        } else {
            display = getWindowManager().getDefaultDisplay();
        }
        // getRealMetrics gives the full screen size including system bars, for example 1080 by
        // 2400 pixels.
        display.getRealMetrics(displayMetrics);
        // EXACTLY forces the view to the screen size whatever its own layout parameters say.
        // layout must follow measure so the children have positions before draw.
        layoutPdf.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY));
        layoutPdf.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        // At 4 bytes per pixel, a 1080 by 2400 screen needs about 10 MB for this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(layoutPdf.getMeasuredWidth(), layoutPdf.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        layoutPdf.draw(new Canvas(bitmap));
        // Scaled to the 1600 by 800 page whatever the screen's shape. In the 1080 by 2400 example
        // the width grows about 1.48 times while the height shrinks to a third.
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, 1600, 800, true);
        PdfDocument document = new PdfDocument();
        // The page has the same size as the scaled bitmap, so drawing it at the origin fills the
        // page exactly; 1 is the page number.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(1600, 800, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        page.getCanvas().drawBitmap(scaleBitmap, 0.0f, 0.0f, null);
        document.finishPage(page);
        File filePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PDF Hasil Uji Emisi " + this.nopol + ".pdf");
        // try-with-resources closes the stream, and finally closes the document even when writing
        // fails. Both failures are rethrown unchecked, so the toast below appears only after a
        // complete write.
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            document.writeTo(fos);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e2) {
            throw new RuntimeException(e2);
        } finally {
            document.close();
        }
        Toast.makeText(this, "Berhasil Create PDF !!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts the plate to ApiConfig.SEARCH_URL and fills the screen from the reply. Volley calls
     * both listeners on the main thread, so they may change the views directly.
     */
    public void fetchTestResult(final String plateNumber) {
        // This one string serves as both the log tag and the Volley request tag passed to
        // AppController.
        String tag_string_req = "req_login";
        Log.d(tag_string_req, ApiConfig.SEARCH_URL);
        // The plate is sent as the "nopol" parameter built in getParams().
        Request<String> strReq = new StringRequest(Request.Method.POST, ApiConfig.SEARCH_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                View view;
                try {
                    JSONObject obj = new JSONObject(response);
                    Log.d("TAG_RESPONE_API", "Response: " + response.toString());
                    // getBoolean and each getString below throw JSONException when a key is
                    // missing, so a reply lacking any of these keys ends in the catch block's
                    // not-found layout.
                    boolean success = obj.getBoolean("success");
                    if (!success) {
                        // 8, 4 and 0 are View.GONE, View.INVISIBLE and View.VISIBLE. The chosen
                        // layout is made visible once, after the branch.
                        HasilUjiEmisi.this.layoutHasilUji.setVisibility(8);
                        HasilUjiEmisi.this.frameLoading.setVisibility(4);
                        view = HasilUjiEmisi.this.layoutNotFound;
                    } else {
                        HasilUjiEmisi.this.hasilUji = obj.getString("keterangan_hasiluji");
                        HasilUjiEmisi.this.tglBerlaku = obj.getString("tgl_berlaku_uji");
                        HasilUjiEmisi.this.jenisKendaraan = obj.getString("jenis_kendaraan");
                        HasilUjiEmisi.this.bahanBakar = obj.getString("bahan_bakar");
                        HasilUjiEmisi.this.asap = obj.getString("asap");
                        HasilUjiEmisi.this.co = obj.getString("co");
                        HasilUjiEmisi.this.hc = obj.getString("hc");
                        HasilUjiEmisi.this.namaPenguji = obj.getString("nama_penguji");
                        HasilUjiEmisi.this.nrk = obj.getString("nrk");
                        HasilUjiEmisi.this.gvw = obj.getString("gvw");
                        HasilUjiEmisi.this.odometer = obj.getString("odometer");
                        HasilUjiEmisi.this.tempOil = obj.getString("temp_oil");
                        HasilUjiEmisi.this.rpm = obj.getString("rpm");
                        HasilUjiEmisi.this.o2 = obj.getString("o2");
                        HasilUjiEmisi.this.co2 = obj.getString("co2");
                        HasilUjiEmisi.this.lamda = obj.getString("lamda");
                        HasilUjiEmisi.this.tglUji = obj.getString("tgl_uji");
                        HasilUjiEmisi.this.mesin = obj.getString("mesin");
                        HasilUjiEmisi.this.chasis = obj.getString("chasis");
                        HasilUjiEmisi.this.thBuat = obj.getString("th_buat");
                        HasilUjiEmisi.this.merk = obj.getString("merk");
                        HasilUjiEmisi.this.tipe = obj.getString("tipe");
                        HasilUjiEmisi.this.thBuat = obj.getString("th_buat");
                        HasilUjiEmisi.this.txtNopol.setText(HasilUjiEmisi.this.nopol.toUpperCase());
                        HasilUjiEmisi.this.txtHasilUji.setText(HasilUjiEmisi.this.hasilUji.toUpperCase());
                        // Exact, case-sensitive match on the raw value, checked before
                        // upper-casing for display. Any other value, such as "tidak lulus", keeps
                        // the layout's default colour.
                        if (HasilUjiEmisi.this.hasilUji.equals("TIDAK LULUS")) {
                            HasilUjiEmisi.this.txtHasilUji.setTextColor(Color.parseColor("#FE1438"));
                        }
                        HasilUjiEmisi.this.txtJenis.setText(HasilUjiEmisi.this.jenisKendaraan.toUpperCase());
                        HasilUjiEmisi.this.txtTglBerlaku.setText(HasilUjiEmisi.this.tglBerlaku);
                        HasilUjiEmisi.this.txtBahanBakar.setText(HasilUjiEmisi.this.bahanBakar.toUpperCase());
                        // Petrol and gas results show the CO and HC cards and hide the smoke card;
                        // every other fuel shows smoke instead. The match is case-sensitive, so
                        // "Bensin" takes the smoke branch.
                        if (HasilUjiEmisi.this.bahanBakar.equals("BENSIN") || HasilUjiEmisi.this.bahanBakar.equals("GAS")) {
                            HasilUjiEmisi.this.txtCo.setText(HasilUjiEmisi.this.co.toUpperCase());
                            HasilUjiEmisi.this.txtHc.setText(HasilUjiEmisi.this.hc.toUpperCase());
                            HasilUjiEmisi.this.cardAsap.setVisibility(8);
                        } else {
                            HasilUjiEmisi.this.cardCo.setVisibility(8);
                            HasilUjiEmisi.this.cardHc.setVisibility(8);
                            HasilUjiEmisi.this.txtAsap.setText(HasilUjiEmisi.this.asap.toUpperCase());
                        }
                        HasilUjiEmisi.this.txtPenguji.setText(HasilUjiEmisi.this.namaPenguji.toUpperCase());
                        HasilUjiEmisi.this.txtNrk.setText(HasilUjiEmisi.this.nrk.toUpperCase());
                        HasilUjiEmisi.this.frameLoading.setVisibility(8);
                        HasilUjiEmisi.this.layoutNotFound.setVisibility(8);
                        view = HasilUjiEmisi.this.layoutHasilUji;
                    }
                    view.setVisibility(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(HasilUjiEmisi.this.getApplicationContext(), "Search Error, Not Found", Toast.LENGTH_SHORT).show();
                    HasilUjiEmisi.this.frameLoading.setVisibility(4);
                    HasilUjiEmisi.this.layoutNotFound.setVisibility(0);
                    HasilUjiEmisi.this.layoutHasilUji.setVisibility(8);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG_ERROR", "Response Error: " + error.getMessage());
                HasilUjiEmisi.this.frameLoading.setVisibility(4);
            }
        }) {
            // Volley encodes this map as the form body of the POST.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("nopol", plateNumber);
                return params;
            }
        };
        // The first attempt gets 20000 ms, and one retry is allowed. With multiplier 1.0, Volley
        // adds 20000 × 1.0 to the timeout, so the retry waits up to 40000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        // getInstance returns the object stored in AppController.onCreate.
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_uji_emisi);
        Toolbar toolbar = (Toolbar) findViewById(R.id.appbaremisi);
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.frameLoading = (RelativeLayout) findViewById(R.id.frame_loading_emisi);
        this.layoutNotFound = (RelativeLayout) findViewById(R.id.layout_notfound_emisi);
        this.layoutHasilUji = (ConstraintLayout) findViewById(R.id.layout_hasiluji_emisi);
        this.txtNopol = (TextView) findViewById(R.id.txt_nopol_emisi);
        this.txtHasilUji = (TextView) findViewById(R.id.txt_hasiluji_emisi);
        this.txtTglBerlaku = (TextView) findViewById(R.id.txt_tglberlaku_emisi);
        this.txtJenis = (TextView) findViewById(R.id.txt_jenis_emisi);
        this.txtBahanBakar = (TextView) findViewById(R.id.txt_bahanbakar_emisi);
        this.txtAsap = (TextView) findViewById(R.id.txt_asap);
        this.txtCo = (TextView) findViewById(R.id.txt_co);
        this.txtHc = (TextView) findViewById(R.id.txt_hc);
        this.txtPenguji = (TextView) findViewById(R.id.txt_penguji);
        this.txtNrk = (TextView) findViewById(R.id.txt_nrk);
        this.cardAsap = (CardView) findViewById(R.id.card_asap);
        this.cardCo = (CardView) findViewById(R.id.card_co);
        this.cardHc = (CardView) findViewById(R.id.card_hc);
        Button button = (Button) findViewById(R.id.btn_appbaremisi_pdf);
        this.btnPdf = button;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before Android 11 the file can be written only with the storage permission; until
                // it is granted the save waits for the answer in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT < 30 && ContextCompat.checkSelfPermission(HasilUjiEmisi.this,
                        "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    HasilUjiEmisi.this.requestStoragePermission();
                    return;
                }
                // saveAsPdf shows its own toast on success, so a direct save shows two messages.
                HasilUjiEmisi.this.saveAsPdf();
                Toast.makeText(HasilUjiEmisi.this.getApplicationContext(), "Cetak PDF Sekarang : berhasil", Toast.LENGTH_SHORT).show();
            }
        });
        // The starting intent must carry the plate as the "result" extra, as HomeActivity's
        // emission search supplies it.
        Bundle extras = getIntent().getExtras();
        this.nopol = extras.getString("result");
        Log.d("NOPOL", this.nopol);
        fetchTestResult(this.nopol);
    }
}
