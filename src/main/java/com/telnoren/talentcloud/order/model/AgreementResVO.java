/*
 * Bundles one agreement result into three parts: the base record, the list of accompanying custody
 * clauses and the list of agreement phases. Each part is set and read as it is, with no checks, so
 * any of them is null until its setter runs.
 */
package com.telnoren.talentcloud.order.model;

import java.util.List;

public class AgreementResVO {
    private static final long serialVersionUID = 7155900360621861841L;

    private AgreementBase base;
    private List<SignAgreementAddonsForm> addons; //随附托管条文list;
    private List<AgreementItemPhaseForm> items; //托管协议阶段 list;

    /**
     * Returns the class constant and reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public AgreementBase getBase() {
        return base;
    }

    public void setBase(AgreementBase base) {
        this.base = base;
    }

    public List<SignAgreementAddonsForm> getAddons() {
        return addons;
    }

    public void setAddons(List<SignAgreementAddonsForm> addons) {
        this.addons = addons;
    }

    public List<AgreementItemPhaseForm> getItems() {
        return items;
    }

    public void setItems(List<AgreementItemPhaseForm> items) {
        this.items = items;
    }
}
