/*
 * Home screen that takes a plate or test number from one text field and opens a search screen with
 * it. The regular search starts MainActivity and the emission search starts HasilUjiEmisi, each
 * with the typed text in the "result" extra. The QR button opens ScanActivity, and Back asks for
 * confirmation before finishing.
 */
package id.lanmevel.dkiqrcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class HomeActivity extends AppCompatActivity {
    EditText edtNopol;
    Button btnSearch;
    Button btnQrcode;
    Button btnSearchEmisi;

    /**
     * Replaces the default back behaviour: the activity finishes only on "Ya", while "Batal" does
     * nothing and the dialog dismisses itself.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setTitle("Keluar Aplikasi").setMessage("Yakin keluar aplikasi?").setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HomeActivity.this.finish();
            }
        }).setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        this.edtNopol = (EditText) findViewById(R.id.edt_nouji);
        this.btnSearch = (Button) findViewById(R.id.btn_search);
        this.btnQrcode = (Button) findViewById(R.id.btn_qrcode);
        this.btnSearchEmisi = (Button) findViewById(R.id.btn_search_emisi);
        this.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = HomeActivity.this.edtNopol.getText().toString();
                // Both tests reject only the empty string, so a value of spaces passes and is sent
                // untrimmed.
                if (value.equalsIgnoreCase("") || value.isEmpty()) {
                    new AlertDialog.Builder(HomeActivity.this).setTitle("Info").setMessage("No. Uji / No. Kend tidak boleh kosong").setPositiveButton("OKE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    return;
                }
                // Only reached with non-empty text, which MainActivity receives under "result".
                Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                intent.putExtra("result", value);
                HomeActivity.this.startActivity(intent);
            }
        });
        this.btnSearchEmisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = HomeActivity.this.edtNopol.getText().toString();
                // Same check as the regular search.
                if (value.equalsIgnoreCase("") || value.isEmpty()) {
                    new AlertDialog.Builder(HomeActivity.this).setTitle("Info").setMessage("No. Uji / No. Kend tidak boleh kosong").setPositiveButton("OKE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    return;
                }
                Intent intent = new Intent(HomeActivity.this, HasilUjiEmisi.class);
                // HasilUjiEmisi.onCreate reads the plate with getString("result"), so both sides
                // must use the same key.
                intent.putExtra("result", value);
                HomeActivity.this.startActivity(intent);
            }
        });
        this.btnQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the two search buttons, this one adds no extra.
                Intent intent = new Intent(HomeActivity.this, ScanActivity.class);
                HomeActivity.this.startActivity(intent);
            }
        });
    }
}
