/*
 * Maps an integer type code to a Sender implementation, each built from the same service class and
 * object wrapper.
 */
package xiaofei.library.hermes.sender;

import xiaofei.library.hermes.HermesService;
import xiaofei.library.hermes.wrapper.ObjectWrapper;

public class SenderDesignator {

    public static Sender getPostOffice(Class<? extends HermesService> service, int type, ObjectWrapper object) {
        Sender sender;
        // 0 gives InstanceCreatingSender, 1 InstanceGettingSender, 2 UtilityGettingSender and 3
        // ObjectSender; HermesInvocationHandler passes 3.
        switch (type) {
            case 0:
                sender = new InstanceCreatingSender(service, object);
                break;
            case 1:
                sender = new InstanceGettingSender(service, object);
                break;
            case 2:
                sender = new UtilityGettingSender(service, object);
                break;
            case 3:
                sender = new ObjectSender(service, object);
                break;
            default:
                // Any other code throws IllegalArgumentException, so this method never returns
                // null.
                throw new IllegalArgumentException("Type " + type + " is not supported.");
        }
        return sender;
    }
}
