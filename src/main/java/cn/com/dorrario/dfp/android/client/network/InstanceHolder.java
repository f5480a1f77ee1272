/*
 * Holds the single NetworkManager, created when this class is first initialized.
 */
package cn.com.dorrario.dfp.android.client.network;

class InstanceHolder {
    static final NetworkManager instance = new NetworkManager();
}
