/*
 * Carries one evaluation of a provider for order/pubEvaluation: the order and shop ids, the
 * overall type, three star scores, a list of impression tags and a free comment. It is built empty
 * and filled through setters. Nothing here checks the ranges given in the class comment, so type
 * and scores stay 0, and impress and comment stay null, unless set.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.List;

/**
 * 评价服务商：type 1 好评，2 中评，3 差评；三项评分 1 到 5 星
 */
@Post("order/pubEvaluation")
public class OrderEvaluateRequest extends ZbjTinaBaseRequest {

    private long orderId;
    private long shopId;
    private int type;
    private int speedScore;
    private int attitudeScore;
    private int qualityScore;
    /**
     * The list is stored as passed, so changes the caller makes to it after setImpress are seen by
     * this request.
     */
    private List<String> impress;
    private String comment;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSpeedScore() {
        return speedScore;
    }

    public void setSpeedScore(int speedScore) {
        this.speedScore = speedScore;
    }

    public int getAttitudeScore() {
        return attitudeScore;
    }

    public void setAttitudeScore(int attitudeScore) {
        this.attitudeScore = attitudeScore;
    }

    public int getQualityScore() {
        return qualityScore;
    }

    public void setQualityScore(int qualityScore) {
        this.qualityScore = qualityScore;
    }

    public List<String> getImpress() {
        return impress;
    }

    public void setImpress(List<String> impress) {
        this.impress = impress;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
