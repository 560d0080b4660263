/*
 * Lets the user ask a connected wearable to open a link on the watch from a single button on the
 * phone. Tapping the button starts check on a background scope. check lists the connected nodes,
 * sends a browsable VIEW intent through RemoteActivityHelper, and reports each outcome as a toast
 * posted to the UI thread.
 */
package store.watchbase.starter.bigdashpro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.wear.remote.interactions.RemoteActivityHelper
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class MainActivity : AppCompatActivity() {
    /**
     * A SupervisorJob keeps one failed check from cancelling the scope, so later taps can still
     * launch.
     */
    private val watchJob = SupervisorJob()
    private val watchScope = CoroutineScope(Dispatchers.IO + watchJob)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val samsungSharpSans = ResourcesCompat.getFont(this, R.font.samsungsharpsans_bold)
        findViewById<Button>(R.id.install).setOnClickListener {
            // Each tap starts its own coroutine on Dispatchers.IO, so repeated taps can run
            // overlapping checks.
            watchScope.launch {
                check()
            }
        }

        findViewById<TextView>(R.id.watch_title).typeface = samsungSharpSans
        findViewById<TextView>(R.id.info).typeface = samsungSharpSans
        findViewById<Button>(R.id.install).typeface = samsungSharpSans
    }

    private fun showMessage(stringId: Int) {
        // check runs on an IO thread, and a toast must be shown from the main thread.
        runOnUiThread {
            Toast.makeText(application, getString(stringId), Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun check() {
        val remoteActivityHelper: RemoteActivityHelper
        val nodes: List<Node>
        // Any throwable while creating the helper or listing nodes ends the check after a single
        // message.
        try {
            remoteActivityHelper = RemoteActivityHelper(application, Dispatchers.IO.asExecutor())
            nodes = Wearable.getNodeClient(application).connectedNodes.await()
        } catch (_: Throwable) {
            showMessage(R.string.wearable_api_not_available)
            return
        }
        if (nodes.isNotEmpty()) {
            try {
                // watch_package fills the placeholder in the intent_url format string.
                val playStoreUri = getString(R.string.intent_url, getString(R.string.watch_package))
                val intent = Intent(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(Uri.parse(playStoreUri))
                // await suspends until the remote start finishes; a failure throws into the catch
                // below.
                remoteActivityHelper.startRemoteActivity(intent).await()
                showMessage(R.string.open_success)
            } catch (e: Exception) {
                showMessage(R.string.unable_to_open)
                e.printStackTrace()
            }
        } else {
            showMessage(R.string.no_watch_connected)
        }
    }
}
