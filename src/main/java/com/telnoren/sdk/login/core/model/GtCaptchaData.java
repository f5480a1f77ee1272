/*
 * Immutable holder: both constructors set the fields once and only getters follow, so a request
 * that carries it sees fixed values.
 */
package com.telnoren.sdk.login.core.model;

/**
 * A behaviour-captcha result sent with a request: its type and, once solved, the captcha's values.
 */
public class GtCaptchaData {

    private String type;
    private String challenge;
    private String validate;
    private String seccode;

    /**
     * Type only; challenge, validate and seccode stay null, and with no setters they can only be
     * filled by building a new instance with the four-argument constructor.
     */
    public GtCaptchaData(String type) {
        this.type = type;
    }

    public GtCaptchaData(String type, String challenge, String validate, String seccode) {
        this.type = type;
        this.challenge = challenge;
        this.validate = validate;
        this.seccode = seccode;
    }

    public String getType() {
        return type;
    }

    public String getChallenge() {
        return challenge;
    }

    public String getValidate() {
        return validate;
    }

    public String getSeccode() {
        return seccode;
    }
}
