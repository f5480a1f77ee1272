/*
 * Serves as the InvocationHandler behind dynamic proxies. Each proxied call goes through a Sender
 * from SenderDesignator with type 3, an ObjectSender tied to the given service class and wrapped
 * object. A successful Reply supplies the return value; a failed reply or a HermesException is
 * logged, and the call returns null.
 */
package xiaofei.library.hermes.internal;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import xiaofei.library.hermes.HermesService;
import xiaofei.library.hermes.sender.Sender;
import xiaofei.library.hermes.sender.SenderDesignator;
import xiaofei.library.hermes.util.HermesException;
import xiaofei.library.hermes.wrapper.ObjectWrapper;

public class HermesInvocationHandler implements InvocationHandler {

    private Sender mSender;

    public HermesInvocationHandler(Class<? extends HermesService> service, ObjectWrapper object) {
        // 3: sender that invokes methods on a remote object
        mSender = SenderDesignator.getPostOffice(service, 3, object);
    }

    @Override
    public Object invoke(Object o, Method method, Object[] args) {
        // Stays null on any failure; for a method with a primitive return type the proxy then
        // throws NullPointerException when unboxing.
        Object result = null;
        try {
            // The proxy argument o is never used; only the Method and its arguments are sent.
            Reply reply = mSender.send(method, args);
            // A null reply also leaves the result null, with nothing logged.
            if (reply != null) {
                if (reply.success()) {
                    result = reply.getResult();
                } else {
                    Log.e("HERMES_INVOCATION", "Error occurs. Error " + reply.getErrorCode() + ": " + reply.getMessage());
                }
            }
        } catch (HermesException e) {
            e.printStackTrace();
            Log.e("HERMES_INVOCATION", "Error occurs. Error " + e.getErrorCode() + ": " + e.getErrorMessage());
        }
        return result;
    }

}
