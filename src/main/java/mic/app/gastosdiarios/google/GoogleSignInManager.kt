package mic.app.gastosdiarios.google

import android.content.Context
import android.util.Log
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mic.app.gastosdiarios.R
import mic.app.gastosdiarios.utils.Functions

/**
 * Gestor de inicio de sesión con Google.
 */
object GoogleSignInManager {
    private const val TAG = "SIGN_IN_MANAGER"

    private var apiKey: String = "" // ID de cliente web: default_web_client_id
    private lateinit var credentialManager: CredentialManager // Administrador de credenciales de Google

    /**
     * Interfaz para manejar el resultado de la autenticación.
     */
    interface SignInCallback {
        fun onResult(success: Boolean, email: String)
    }

    private const val LAST_EMAIL = "last_email"
    private var _lastEmail: String? = null

    /**
     * This is a read-only view of the cached email. It stays null until a sign-in succeeds or
     * restoreLastEmail finds a stored value.
     */
    val lastEmail: String? get() = _lastEmail

    /**
     * Obtiene el email del usuario a partir de la credencial.
     * @param credential Credencial de Google.
     * @return Email del usuario o null si no se pudo obtener.
     */
    private fun getEmail(credential: Credential): String? {
        Log.i(TAG,"getEmail()")
        // Only a CustomCredential of the Google ID token type yields an email. Any other
        // credential, or a token that fails to parse, returns null.
        if (credential is CustomCredential) {
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                    Log.i(TAG, "email: ${googleIdTokenCredential.id}")
                    return googleIdTokenCredential.id
                } catch (e: GoogleIdTokenParsingException) {
                    Log.e(TAG, "Received an invalid google id token response $e")
                }
            } else {
                Log.e(TAG, "Unexpected type of credential!")
            }
        } else {
            Log.e(TAG, "Unexpected type of credential!")
        }
        return null
    }

    /**
     * Obtiene la solicitud de credenciales para Google Sign-In.
     * @param context Contexto de la aplicación.
     * @return Solicitud de credenciales para Google Sign-In.
     */
    private fun getRequestCredential(context: Context): GetCredentialRequest {
        // setFilterByAuthorizedAccounts(false) offers every Google account on the device, not only
        // ones that already authorized this app. With auto-select off, the user must always pick
        // an account.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setServerClientId(context.getString(R.string.default_web_client_id))
            .setFilterByAuthorizedAccounts(false)
            .setAutoSelectEnabled(false)
            .build()

        return GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
    }

    /**
     * Realiza el inicio de sesión con Google.
     * @param context Contexto de la aplicación.
     * @param onResult Callback que maneja el resultado de la autenticación.
     */
    private suspend fun googleSignIn(context: Context, onResult: (Boolean, String) -> Unit) {
        // The CredentialManager is created once, from the first context passed in, and reused
        // after that.
        if (!::credentialManager.isInitialized) credentialManager = CredentialManager.create(context) // Crear el administrador de credenciales
        requestSignIn(context, onResult)
    }

    /**
     * Comprueba si hay un usuario con sesión iniciada y devuelve su email en el callback.
     * @param context Contexto de la aplicación.
     * @param onResult Callback que recibe el resultado y el email o un mensaje de error.
     */
    @JvmStatic
    fun isLoggedIn(context: Context, onResult: (Boolean, String?) -> Unit) {
        Log.i(TAG,"isLoggedIn()")

        // Lookup order: the in-memory cache first, then shared preferences, and the credential
        // picker only when both are empty. A stored email therefore reports a login without
        // contacting Google.
        val email = _lastEmail
        if (email != null) {
            onResult(true, email)
            return
        }
        _lastEmail = restoreLastEmail(context)
        if (_lastEmail != null) {
            onResult(true, _lastEmail)
            return
        }

        // The callback runs on the main thread. When the earlier checks succeed, it is invoked
        // synchronously before this function returns.
        CoroutineScope(Dispatchers.Main).launch {
            if (!::credentialManager.isInitialized) credentialManager = CredentialManager.create(context) // Crear el administrador de credenciales
            try {
                val result = credentialManager.getCredential(
                    context = context,
                    request = getRequestCredential(context)
                )
                val email = getEmail(result.credential)
                if (email != null) {
                    saveLastEmail(context, email)
                    onResult(true, email)
                } else {
                    onResult(false, null)
                }
            } catch (e: NoCredentialException) {
                Log.e(TAG, "NoCredentialException: ${e.message}")
                onResult(false, context.getString(R.string.message_invalid_credentials))
            } catch (e: Exception) {
                Log.e(TAG, "Exception: ${e.message}")
                onResult(false, null)
            }
        }
    }

    /**
     * Solicita el inicio de sesión con Google.
     * @param context Contexto de la aplicación.
     */
    private suspend fun requestSignIn(context: Context, onResult: (Boolean, String) -> Unit) {
        Log.i(TAG,"requestSignIn()")
        try {
            val result = credentialManager.getCredential(
                context = context,
                request = getRequestCredential(context)
            )
            // This only updates the in-memory cache. Persisting the email is left to the callback
            // in signInWithCredentials.
            val email = getEmail(result.credential)
            if (email != null) { // Si se obtuvo el email, se guarda
                setLastEmail(email)
            }
            // On success the second argument is the email. On failure it is "" or an error
            // message, so it must not be used as an email unless success is true.
            onResult(email != null, email ?: "")
        } catch (e: Exception) {
            when (e) {
                is NoCredentialException -> {
                    Log.e(TAG, "NoCredentialException: ${e.message ?: "Unknown error"}")
                    onResult(false, context.getString(R.string.message_invalid_credentials))
                }
                else -> {
                    Log.e(TAG, "Error: ${e.message ?: "Unknown error"}")
                    onResult(false, "Error: ${e.message ?: "Unknown error"}")
                }
            }
        }
    }

    /**
     * Restaura el último email del usuario desde las preferencias compartidas.
     * @param context Contexto de la aplicación.
     */
    private fun restoreLastEmail(context: Context): String? {
        // This returns null when no email has been saved yet.
        return Functions(context).sharedPreferences.getString(LAST_EMAIL, null)
    }

    /**
     * Guarda el último email del usuario en las preferencias compartidas.
     * @param context Contexto de la aplicación.
     * @param email Email del usuario a guardar.
     */
    private fun saveLastEmail(context: Context, email: String) {
        // The memory cache is updated before the preferences, so lastEmail reflects the value
        // immediately, even before apply() finishes writing to disk.
        setLastEmail(email)
        Functions(context).sharedPreferences.edit().apply {
            putString(LAST_EMAIL, email)
            apply()
        }
    }

    /**
     * Establece el último email del usuario en la variable.
     * @param email Email del usuario a establecer.
     */
    private fun setLastEmail(email: String) {
        _lastEmail = email
    }

    /**
     * Autentica al usuario con Google y maneja el resultado con un callback.
     * @param context Contexto de la aplicación.
     * @param callback Callback que maneja el resultado de la autenticación.
     */
    @JvmStatic
    fun signInWithCredentials(context: Context, callback: SignInCallback) {
        CoroutineScope(Dispatchers.Main).launch {
            // The web client ID is read on every call from the same resource that
            // getRequestCredential uses.
            apiKey = context.getString(R.string.default_web_client_id) // Obtiene el ID de cliente web
            googleSignIn(context) { success, email ->
                if (success) {
                    // Saving only on success keeps error messages, which travel in the same
                    // parameter, out of the LAST_EMAIL preference.
                    saveLastEmail(context, email)
                }
                callback.onResult(success, email)
            }
        }
    }
}
