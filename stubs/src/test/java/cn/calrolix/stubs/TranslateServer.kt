// Stand-in for Google's translate server, which can't be reached here: an HTTP server on 127.0.0.1 and
// a free port that answers GET /translate_a/single in the array shape GoogleTranslate reads. The reply
// is computed from q, sl and tl; it translates nothing, it marks q with the target language.
package cn.calrolix.stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONArray

object TranslateServer {
    /** http://127.0.0.1:port, started on first use. */
    val url: String by lazy {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/translate_a/single") { exchange ->
            val params = exchange.requestURI.rawQuery.split("&").map { it.split("=", limit = 2) }
                .filter { it.size == 2 }.associate { it[0] to URLDecoder.decode(it[1], "UTF-8") }
            val body = reply(params["q"] ?: "", params["sl"] ?: "", params["tl"] ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        "http://127.0.0.1:${server.address.port}"
    }

    /** [[[trans, q]], [[pos, [trans], [[trans, [q]]], q, 1]], sl] */
    fun reply(q: String, sl: String, tl: String): String {
        val trans = "[$tl] $q"
        val entry = listOf("noun", listOf(trans), listOf(listOf(trans, listOf(q))), q, 1)
        return JSONArray(listOf(listOf(listOf(trans, q)), listOf(entry), sl)).toString()
    }
}
