/* Stand-in for Google's sign-in provider: an ID token for the device's first Google account. */
package com.google.standin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.UUID;
import java.util.concurrent.Executor;

public class SignInProvider implements CredentialProvider {
    public SignInProvider(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal signal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // Silently takes the first Google account, with no chooser shown, and uses a random UUID
        // where a signed ID token would be.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            executor.execute(() -> callback.onError(new NoCredentialException()));
            return;
        }
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                .setId(accounts[0].name).setIdToken(UUID.randomUUID().toString()).build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal signal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        // Creating and clearing credentials throw here instead of reporting through the callback.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal signal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        throw new UnsupportedOperationException();
    }
}
