/*
 * Signs a user in by sending the typed id to CodeService and, when the answer holds at least one
 * record, saving the id with that record's three codes and login time in the "Login" preferences
 * before replacing this screen with MainActivity. The network check runs before any request is
 * built. A failed call, an unreadable body or an empty result list only shows a Toast and leaves
 * this screen open. Clearing ScreenStateReceiver.sessionExpired on success keeps
 * MainActivity.onResume from sending the user straight back here.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.calnevio.eparcelmobilecommercialapp.R;
import com.calnevio.eparcelmobilecommercialapp.response.CodeRecord;
import com.calnevio.eparcelmobilecommercialapp.response.CodeServiceResponse;
import com.calnevio.eparcelmobilecommercialapp.util.NetworkChecker;
import com.calnevio.eparcelmobilecommercialapp.util.RetrofitClient;
import com.calnevio.eparcelmobilecommercialapp.util.ScreenStateReceiver;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends Activity {

    /**
     * Read only when the button is pressed, so the id sent is whatever the field holds at that
     * moment; the tests type into it directly.
     */
    EditText userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userId = findViewById(R.id.userId);
        findViewById(R.id.loginButton).setOnClickListener(v -> login(userId.getText().toString()));
    }

    /**
     * The id is not checked here, so an empty field is sent as an empty userid query value.
     */
    void login(final String id) {
        if (!new NetworkChecker(this).isNetworkAvailable()) {
            Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show();
            return;
        }
        // RetrofitClient posts both callbacks to the main thread, which lets them show Toasts and
        // start activities directly.
        RetrofitClient.create(this, CodeService.class).getCode(id).enqueue(new Callback<CodeServiceResponse>() {
            @Override
            public void onFailure(Call<CodeServiceResponse> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "Failed to login. Please try again and check your connection.", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<CodeServiceResponse> call, Response<CodeServiceResponse> response) {
                // Retrofit gives a null body for a non-2xx reply, so an HTTP error is reported as
                // an unknown user rather than through onFailure.
                List<CodeRecord> records = response.body() == null ? null : response.body().getCodeServiceResults();
                // For example {"CodeServiceResult":[]} yields an empty list and takes this branch,
                // and nothing is written to preferences.
                if (records == null || records.size() <= 0) {
                    Toast.makeText(LoginActivity.this, "User ID not found. Please check your User ID.", Toast.LENGTH_LONG).show();
                    return;
                }
                // The stored "datee" is the login time that ScreenStateReceiver measures from.
                CodeRecord record = records.get(0);
                // Only the first record is stored; any further records are ignored. apply() writes
                // to disk later, but the in-memory values are readable at once by the next screen.
                getSharedPreferences("Login", MODE_PRIVATE).edit()
                        .putString("userid", id)
                        .putString("code1", record.getCode1())
                        .putString("code2", record.getCode2())
                        .putString("code3", record.getCode3())
                        .putString("datee", record.getDatee())
                        .apply();
                ScreenStateReceiver.sessionExpired = false;
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // does not return to sign-in.
                finish();
            }
        });
    }

}
