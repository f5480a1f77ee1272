package cn.com.dorrario.dfp.android.client.network;

/**
 * The fingerprint's network side, held once by InstanceHolder; nothing in the app sends through it.
 */
class NetworkManager {
}
