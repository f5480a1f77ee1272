package com.telnoren.talentcloud.adver.config;

import com.telnoren.talentcloud.adver.mgr.AdDefaultOnClickListenerMgr;

/**
 * The ad module's settings: which listeners act on ad taps.
 */
public class AdConfig {

    private static final AdConfig instance = new AdConfig();

    private final IAdOnClickListenerMgr onClickListenerMgr = new AdDefaultOnClickListenerMgr();

    public static AdConfig getInstance() {
        return instance;
    }

    public IAdOnClickListenerMgr getOnClickListenerMgr() {
        return onClickListenerMgr;
    }
}
