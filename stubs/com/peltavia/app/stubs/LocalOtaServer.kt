// Stand-in for the OTA update server that OtaManager calls: a small HTTP server on this machine
// that answers the update check and serves the bundle files of the folder it is started with.
// Each bundle is a JSON file holding at least "versionCode" and "versionName", and optionally
// "releaseNotes" and "isMandatory"; the file itself is the bundle that is downloaded.
package com.peltavia.app.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress

class LocalOtaServer(private val bundleFolder: File, port: Int = 0) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The base URL to give OtaManager. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/v1/ota/check") { exchange -> check(exchange) }
        server.createContext("/bundles/") { exchange -> serveBundle(exchange) }
    }

    fun start(): LocalOtaServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun bundles(): List<Pair<File, JSONObject>> =
        bundleFolder.listFiles { file -> file.extension == "json" }.orEmpty().map { it to JSONObject(it.readText()) }

    private fun check(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&')
            .associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val versionCode = query["version_code"]?.toIntOrNull()
        if (versionCode == null) {
            respond(exchange, 400, "application/json", JSONObject().put("error", "version_code is required").toString().toByteArray())
            return
        }
        val latest = bundles().maxByOrNull { it.second.getInt("versionCode") }
            ?.takeIf { it.second.getInt("versionCode") > versionCode }
        val data = JSONObject().put("updateAvailable", latest != null)
        if (latest != null) {
            val (file, bundle) = latest
            data.put(
                "latestVersion", JSONObject()
                    .put("versionCode", bundle.getInt("versionCode"))
                    .put("versionName", bundle.getString("versionName"))
                    .put("releaseNotes", bundle.optString("releaseNotes", ""))
                    .put("isMandatory", bundle.optBoolean("isMandatory", false))
                    .put("bundleUrl", "$baseUrl/bundles/${file.name}")
            )
        }
        respond(exchange, 200, "application/json", JSONObject().put("data", data).toString().toByteArray())
    }

    private fun serveBundle(exchange: HttpExchange) {
        val file = File(bundleFolder, exchange.requestURI.path.substringAfterLast('/'))
        if (file.isFile) {
            respond(exchange, 200, "application/json", file.readBytes())
        } else {
            respond(exchange, 404, "text/plain", "No such bundle".toByteArray())
        }
    }

    private fun respond(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        /** Starts the server: arguments are the bundle folder and, optionally, the port (8765). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = LocalOtaServer(File(args[0]).absoluteFile, args.getOrNull(1)?.toInt() ?: 8765).start()
            println("OTA server on ${server.baseUrl}, serving ${args[0]}")
        }
    }
}
