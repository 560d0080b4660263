// Test-only stand-in for Play services' Wearable API (a shadow of getNodeClient over the watches a test pairs),
// the Wear OS companion app (a receiver of RemoteActivityHelper's requests) and the watches those name.
package stubs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcel
import android.os.ResultReceiver
import androidx.wear.remote.interactions.RemoteActivityHelper
import com.android.internal.os.IResultReceiver
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** A paired watch; it keeps each intent it opens. */
class Watch(private val nodeId: String, val opens: Boolean = true) : Node {
    val received = mutableListOf<Intent>()
    override fun getId() = nodeId
    override fun getDisplayName() = nodeId
    override fun isNearby() = true
}

@Implements(Wearable::class)
class ShadowWearable {
    private class Nodes(context: Context) : NodeClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun getConnectedNodes(): Task<List<Node>> = Tasks.forResult(watches)
        override fun getCompanionPackageForNode(id: String) = Tasks.forResult(RemoteActivityHelper.DEFAULT_PACKAGE)
        /**
         * Throws, where Play services' NodeClient returns a Task of the local node.
         */
        override fun getLocalNode(): Task<Node> = throw UnsupportedOperationException()
        override fun getNodeId(address: String): Task<String> = throw UnsupportedOperationException()
    }

    private object CompanionApp : BroadcastReceiver() {
        override fun onReceive(context: Context, request: Intent) {
            val extra = "com.google.android.wearable.intent.extra."
            val watch = watches.first { it.id == request.getStringExtra(extra + "NODE_ID") }
            if (watch.opens) watch.received += request.getParcelableExtra(extra + "INTENT", Intent::class.java)!!
            // Answered as from another process, through the binder that the receiver carries.
            val parcel = Parcel.obtain()
            request.getParcelableExtra(extra + "RESULT_RECEIVER", ResultReceiver::class.java)!!.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            IResultReceiver.Stub.asInterface(parcel.readStrongBinder())
                .send(if (watch.opens) RemoteActivityHelper.RESULT_OK else RemoteActivityHelper.RESULT_FAILED, null)
            parcel.recycle()
        }
    }

    companion object {
        var watches = listOf<Watch>()
        private var companionIn: Context? = null

        @JvmStatic
        @Implementation
        fun getNodeClient(context: Context): NodeClient {
            val app = context.applicationContext
            if (companionIn !== app) { // once per application, or each request would be answered twice
                companionIn = app
                app.registerReceiver(CompanionApp, IntentFilter(RemoteActivityHelper.ACTION_REMOTE_INTENT),
                    Context.RECEIVER_EXPORTED)
            }
            return Nodes(app)
        }
    }
}
