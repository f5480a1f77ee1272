package com.telnoren.sdk.login.core.intercepter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs actions once their conditions hold, in the order they were set up:
 * {@code SimpleCall.getInstance().setAction(action).addValid(unit).doCall()}.
 * <p>
 * doCall runs the queued actions from the first; at the first condition that does not hold it
 * starts that condition's doValid and waits until it calls doCall again. Calls set up meanwhile
 * (also from inside an action) wait in the queue. clearCallUnit drops every waiting action.
 */
public class SimpleCall {

    private static class CallUnit {
        final ActionUnit action;
        final List<ValidUnit> valids = new ArrayList<>();

        CallUnit(ActionUnit action) {
            this.action = action;
        }
    }

    private static final SimpleCall instance = new SimpleCall();

    private final LinkedList<CallUnit> units = new LinkedList<>();

    private CallUnit building;

    /**
     * The condition whose doValid is under way.
     */
    private ValidUnit validating;

    public static SimpleCall getInstance() {
        return instance;
    }

    public SimpleCall setAction(ActionUnit action) {
        building = new CallUnit(action);
        units.add(building);
        return this;
    }

    public SimpleCall addValid(ValidUnit validUnit) {
        building.valids.add(validUnit);
        return this;
    }

    public void doCall() {
        while (!units.isEmpty()) {
            CallUnit unit = units.getFirst();
            for (ValidUnit valid : unit.valids) {
                if (!valid.passValid()) {
                    if (valid != validating) {
                        validating = valid;
                        valid.doValid();
                    }
                    return;
                }
            }
            validating = null;
            units.removeFirst();
            unit.action.call();
        }
    }

    public void clearCallUnit() {
        units.clear();
        validating = null;
    }
}
