/*
 * Runs OkHttpNet calls against the test server and checks what they answer. The helper wraps a
 * callback-style call in a latch, because answers arrive on an OkHttp thread. It returns the
 * parsed JSON, or throws on timeout or error. Separate tests cover per-user like and collect
 * state, and account cancellation, where the call log must leave out the token and password and
 * later calls get 401. A third test covers the four upload forms, which answer JSON for a real
 * file and an empty string when the path is missing or is a folder.
 */
package com.dalrotia.client.net

import com.dalrotia.client.callLog
import com.dalrotia.client.host.HostApp
import com.dalrotia.client.ui.listener.UploadListener
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OkHttpNetTest {

    /**
     * One shared client; the tests rely on signIn switching which user its calls run as.
     */
    private val net = OkHttpNet.getInstance()

    private fun signIn(token: String, phone: String) = HostApp.signIn(RuntimeEnvironment.getApplication(), token, phone)

    /** The answer of one call; its callback comes on an OkHttp thread. */
    private fun answer(call: (OkHttpNet.OkhttpCallback) -> Unit): JSONObject {
        var body: String? = null
        val done = CountDownLatch(1)
        call(object : OkHttpNet.OkhttpCallback {
            override fun onSuccess(json: String) {
                body = json
                done.countDown()
            }

            override fun onError(e: Exception) = done.countDown()
        })
        check(done.await(10, TimeUnit.SECONDS)) { "no answer" }
        return JSONObject(checkNotNull(body) { "call failed" })
    }

    @Test
    fun likeAndCollectAreWhatTheirQueriesAnswerForTheSignedInUser() {
        // nanoTime keeps the article id unique, so like and collect state left on the server by
        // earlier runs can't affect the first false answers.
        val id = "okhttpnet-" + System.nanoTime()
        signIn("token-zhangsan", "13800000001")
        assertEquals(false, answer { net.isLike(id, "1", it) }.get("data"))
        answer { net.like(id, "1", it) }
        assertEquals(true, answer { net.isLike(id, "1", it) }.get("data"))
        assertEquals(false, answer { net.articleIsCollect(id, "1", it) }.get("data"))
        answer { net.articleCollect(id, "1", it) }
        assertEquals(true, answer { net.articleIsCollect(id, "1", it) }.get("data"))
        // After switching to a second user, the same article reads as neither liked nor collected,
        // which shows the state is kept per user.
        signIn("token-lisi", "13800000002")
        assertEquals(false, answer { net.isLike(id, "1", it) }.get("data"))
        assertEquals(false, answer { net.articleIsCollect(id, "1", it) }.get("data"))
    }

    @Test
    fun logoffChecksThePasswordThenCancelsTheAccount() {
        signIn("token-wangwu", "13800000003")
        // callLog captures what is logged while the block runs, and returns it for the checks
        // below.
        val log = callLog {
            // A wrong password gives code 1001 with the server's message and leaves the account in
            // place.
            val wrong = answer { net.logoff("13800000003", "000000", it) }
            assertEquals(1001, wrong.getInt("code"))
            assertEquals("账号或密码错误", wrong.getString("msg"))
            assertEquals(0, answer { net.logoff("13800000003", "888888", it) }.getInt("code"))
        }
        // Calls are logged, but not the token header nor the password in the body.
        assertTrue(log.contains("/api/app/appAccount/cancelAccount"))
        assertFalse(log.contains("token-wangwu") || log.contains("888888"))
        // After cancellation the old token is refused with 401.
        assertEquals(401, answer { net.isLike("1", "1", it) }.getInt("code"))
    }

    @Test
    fun everyUploadFormAnswersTheServedUrlOrNothingForAMissingFileOrAFailedUpload() {
        // toByte wraps, so the bytes run 0..127, -128..-1 and then repeat, giving every byte value
        // for the round-trip comparison.
        val bytes = ByteArray(3000) { it.toByte() }
        val file = File.createTempFile("upload", ".bin").apply { writeBytes(bytes); deleteOnExit() }
        // A folder exists, but reading it for the upload fails.
        val folder = file.parentFile.path
        // nanoTime makes sure this path doesn't exist.
        val missing = File(file.parentFile, "missing-" + System.nanoTime() + ".bin").path
        var told: String? = null
        val listener = object : UploadListener {
            override fun onSuccess(url: String) { told = url }
            override fun onFailure() { told = "failure" }
        }
        // Each form is reduced to a String result; the Observable forms are read with
        // blockingFirst.
        val forms = listOf<(String) -> String>(
            { net.uploadByPath("k", it) },
            { net.upload("k", File(it)) },
            { net.upload("k", it).blockingFirst() },
            { net.upload("k", it, listener).blockingFirst() })
        // Each form must answer an empty string for the missing path and for the folder, then a
        // code 0 JSON whose url serves back the exact bytes.
        val urls = forms.map { upload ->
            assertEquals("", upload(missing))
            assertEquals("", upload(folder))
            val json = JSONObject(upload(file.path))
            assertEquals(0, json.getInt("code"))
            assertArrayEquals(bytes, URL(json.getString("url")).readBytes())
            json.getString("url")
        }
        // Only the last form takes the listener, so told must be that form's URL; since failures
        // here answer an empty string, onFailure was not the last call.
        assertEquals(urls.last(), told)
    }
}
