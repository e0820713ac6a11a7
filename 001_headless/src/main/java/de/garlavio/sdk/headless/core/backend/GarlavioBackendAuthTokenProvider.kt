/*
 * Fetches an access token from an OpenID Connect token endpoint with the password grant, using the
 * login and password it was built with. onTokenRequest runs the request synchronously on the
 * calling thread and passes the token to the listener. The request sends the form body as a POST
 * and reads the JSON reply.
 */
package de.garlavio.sdk.headless.core.backend

import de.garlavio.sdk.headless.core.service.AuthTokenProvider
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class GarlavioBackendAuthTokenProvider(
    private val login: String,
    private val password: String
) : AuthTokenProvider() {
    companion object {
        // The system property points the sign-in at another host, e.g. a local stand-in.
        private val HOST_LOGIN = System.getProperty("partner.login.host", "https://keycloak.dev.sdk-provider.example")
    }

    override fun onTokenRequest(listener: (String) -> Unit) {
        listener(fetchToken())
    }

    private fun fetchToken(): String {
        val url = URL("$HOST_LOGIN/auth/realms/partner/protocol/openid-connect/token")

        // Each value is URL-encoded as UTF-8, so characters such as & or = in the password cannot
        // split the form fields.
        val postParams = ("grant_type=password" + "&client_id=" + URLEncoder.encode("admin-cli", "UTF-8")
                + "&username=" + URLEncoder.encode(login, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"))

        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true

        val writer = OutputStreamWriter(connection.outputStream)
        writer.write(postParams)
        writer.flush()
        writer.close()

        println("Response Code : " + connection.responseCode)

        // On an error status HttpURLConnection throws an IOException here, so the listener is not
        // called; otherwise the body is joined line by line.
        BufferedReader(InputStreamReader(connection.inputStream)).use { reader ->
            var inputLine: String?
            val response = StringBuffer()
            inputLine = reader.readLine()

            while (inputLine != null) {
                response.append(inputLine)
                inputLine = reader.readLine()
            }

            // A missing or empty access_token field throws IllegalStateException, so the listener
            // never receives an empty token.
            return JSONObject(response.toString()).optString("access_token").ifEmpty {
                throw IllegalStateException("No token")
            }
        }
    }
}
