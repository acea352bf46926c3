package mic.app.gastosdiarios.dropbox

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.delegates.ViewClickListener
import com.dropbox.core.DbxException
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.android.Auth
import com.dropbox.core.oauth.DbxCredential
import java.lang.ref.WeakReference
import java.util.Locale
import mic.app.gastosdiarios.R
import mic.app.gastosdiarios.utils.Functions
import mic.app.gastosdiarios.utils.Theme
import android.content.SharedPreferences

@Suppress("DEPRECATION")
class ActivityDropboxAuth : AppCompatActivity() {

    private lateinit var preferences: SharedPreferences
    private lateinit var textMessage: TextView
    private var isFirstOpen: Boolean = true

    companion object {
        private const val TAG = "DROPBOX_V7"
        /**
         * A static field holding the activity through a WeakReference does not keep a destroyed
         * activity in memory. getInstance() returns null once the activity has been collected or
         * before it has been created.
         */
        private var activityReference = WeakReference<Activity?>(null)
        fun getInstance() : Activity? {
            return activityReference.get()
        }

        @JvmStatic
        fun closeOnClick(activity: ActivityDropboxAuth, view: View) {
            activity.finish()
        }
    }

    /**
     * Obtiene la credencial de Dropbox
     */
    private fun getCredential(): DbxCredential? {
        // Any DbxException becomes null, so callers treat a failed read the same as a cancelled
        // login.
        return try {
            Auth.getDbxCredential() // Obtiene la credencial de Dropbox
        } catch (e: DbxException) {
            Log.e(TAG, "Error getting credential: ${e.message}")
            null
        }
    }

    /**
     * Maneja la respuesta de autenticación
     */
    private fun handleAuthResponse() {
        Log.i(TAG, "handleAuthResponse()")
        val credential = getCredential()
        if (credential != null) {
            // Si la credencial no es nula, se guarda en las preferencias
            // y se muestra un mensaje de éxito
            textMessage.text = getString(R.string.message_drive_01)
            // On success the serialized credential is stored, "dropbox" is set to 1 and
            // "dropbox_continue" to true. These three values are written in one edit and committed
            // together by apply().
            preferences.edit().apply {
                putString("DROPBOX_CREDENTIAL", credential.toString())
                putInt("dropbox", 1)
                putBoolean("dropbox_continue", true)
                apply()
            }
        } else {
            // Si la credencial es nula, se muestra un mensaje de error
            // y se reinician las preferencias
            textMessage.text = getString(R.string.message_error_try_again)
            // On failure the flags go back to 0/false, but any earlier "DROPBOX_CREDENTIAL" value
            // is left in place.
            preferences.edit().apply {
                putInt("dropbox", 0)
                putBoolean("dropbox_continue", false)
                apply()
            }
        }
    }

    /**
     * Inicia la autenticación de Dropbox
     */
    private fun startDropboxAuth() {
        Log.i(TAG, "startDropboxAuth()")
        try {
            val requestConfig = DbxRequestConfig.newBuilder(getString(R.string.app_name))
                .withUserLocale(Locale.getDefault().toString())
                .build()
            // Inicia la autenticación OAuth2
            Auth.startOAuth2PKCE(this, "YOUR_DROPBOX_APP_KEY", requestConfig)
        } catch (e: DbxException) {
            Log.e(TAG, "Error: ${e.message}")
            // The error text shown to the user includes the exception message below the generic
            // retry text.
            val text = getString(R.string.message_error_try_again) + "\n\n(${e.message})"
            textMessage.text = text
        }
    }

    /**
     * Crea la actividad
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dropbox_auth)
        preferences = Functions(this).sharedPreferences
        // This is assigned before the flow starts, so getInstance() already returns this activity
        // while authorization is in progress.
        activityReference = WeakReference(this)

        Theme(this, window.decorView.findViewById(android.R.id.content)).apply {
            setLayoutMain(R.id.layoutMain)
            setTextView(R.id.textTitle)// Titulo
            textMessage = setTextView(R.id.textMessage)// Mensaje
            // Cierra la actividad
            setButton(R.id.buttonClose).setOnClickListener(ViewClickListener(this@ActivityDropboxAuth, 1))
        }
        // This runs after textMessage is bound, because the catch block writes to it.
        startDropboxAuth()
    }

    /**
     * The first onResume follows onCreate, which has only just launched the Dropbox flow, so
     * reading the credential then would always fail. Later resumes come back from the Dropbox
     * screen, and only those read the result.
     */
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume()")
        if (isFirstOpen) {
            // Si es la primera vez que se abre, se desactiva la variable isFirstOpen
            isFirstOpen = false
        } else {
            // Si no es la primera vez, se maneja la respuesta de autenticación
            handleAuthResponse()
        }
    }
}
