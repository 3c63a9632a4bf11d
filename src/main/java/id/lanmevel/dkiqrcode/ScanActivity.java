/*
 * Starts the ZXing scanner as soon as it is created. When the scan returns, it opens MainActivity
 * with the scanned text as the "result" extra, and it finishes in every case so that back does not
 * return to it.
 */
package id.lanmevel.dkiqrcode;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Scans a QR code and opens MainActivity with its text as the "result" extra.
 */
public class ScanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new IntentIntegrator(this).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult gives null for a request code that is not the scanner's, and a null
        // result opens nothing.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A cancelled scan has no contents and opens nothing.
        if (result != null && result.getContents() != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("result", result.getContents());
            startActivity(intent);
        }
        finish();
    }
}
