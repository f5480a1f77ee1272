/*
 * Response model for invoice details. Its data holds one Data record with title, bank, tax,
 * contact, receiver and repayment fields, plus four requirement flags. Data is also the element
 * type of InvoiceListResponse, so adding, removing or renaming a field here changes both
 * responses. Every field except gtId is a String, so flags and numbers get no type checking and
 * are null when never set.
 */
package com.telnoren.talentcloud.bundle_report.model;

import android.support.annotation.Keep;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

@AutoMode
public class InvoiceInfoResponse extends ZbjTinaBaseResponse {


    /**
     * data : {"amountName":"string","amountNumber":"string","bankName":"string","companySite":"string","gtId":0,"phoneNumber":"string","receiverEmail":"string","receiverName":"string","receiverPhone":"string","receiverSite":"string","repayType":"string","taxpayerNumbe":"string","upHead":"string"}
     */

    private Data data;

    /**
     * Returns null when the response carried no data, so callers check it before reading any
     * field.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Keep makes Android shrinking tools retain this nested class and its members; this matters
     * because two response types share it.
     */
    @Keep
    public static class Data {
        /**
         * amountName : string
         * amountNumber : string
         * bankName : string
         * companySite : string
         * gtId : 0
         * phoneNumber : string
         * receiverEmail : string
         * receiverName : string
         * receiverPhone : string
         * receiverSite : string
         * repayType : string
         * taxpayerNumbe : string
         * upHead : string
         */

        private String amountName;
        private String amountNumber;
        private String bankName;
        private String companySite;
        /**
         * Stored as an int, while InvoiceInfoRequest carries gtId as a long, so moving a value
         * from the request into this field needs a narrowing cast, and values outside the int
         * range cannot be held.
         */
        private int gtId;
        private String phoneNumber;
        private String receiverEmail;
        /**
         * The receiver fields are independent Strings; this class does not validate the phone or
         * email format.
         */
        private String receiverName;
        private String receiverPhone;
        private String receiverSite;
        /**
         * A String, not an enum, so any value is accepted and stored unchanged.
         */
        private String repayType;
        /**
         * The field, getter, setter and the sample in the Javadoc all use the spelling
         * taxpayerNumbe, and renaming only one of them would break the
         * getTaxpayerNumbe/setTaxpayerNumbe pairing.
         */
        private String taxpayerNumbe;
        private String upHead;
        /**
         * 是否需要电子发票
         */
        private String requireElectronics;
        /**
         * 是否需要纸质发票
         */
        private String requireService;
        /**
         * 是否需要机票行程单
         */
        private String requireAirTicket;
        /**
         * 是否需要酒店注册单
         */
        private String requireHotelTicket;

        /**
         * Returns the primitive value, which is 0 when nothing was set, so an unset id cannot be
         * told apart from an id of 0.
         */
        public int getGtId() {
            return gtId;
        }

        public void setGtId(int gtId) {
            this.gtId = gtId;
        }

        /**
         * upHead has no checks on length or content; whatever String is set is returned as it is.
         */
        public String getUpHead() {
            return upHead;
        }

        public void setUpHead(String upHead) {
            this.upHead = upHead;
        }

        public String getAmountName() {
            return amountName;
        }

        public void setAmountName(String amountName) {
            this.amountName = amountName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAmountNumber() {
            return amountNumber;
        }

        public void setAmountNumber(String amountNumber) {
            this.amountNumber = amountNumber;
        }

        public String getTaxpayerNumbe() {
            return taxpayerNumbe;
        }

        public void setTaxpayerNumbe(String taxpayerNumbe) {
            this.taxpayerNumbe = taxpayerNumbe;
        }

        public String getCompanySite() {
            return companySite;
        }

        public void setCompanySite(String companySite) {
            this.companySite = companySite;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getRepayType() {
            return repayType;
        }

        public void setRepayType(String repayType) {
            this.repayType = repayType;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getReceiverEmail() {
            return receiverEmail;
        }

        public void setReceiverEmail(String receiverEmail) {
            this.receiverEmail = receiverEmail;
        }

        public String getReceiverSite() {
            return receiverSite;
        }

        public void setReceiverSite(String receiverSite) {
            this.receiverSite = receiverSite;
        }

        /**
         * Returns the raw String and does no conversion to a boolean, so callers interpret the
         * flag themselves. The same holds for the other three require getters, and each returns
         * null when its flag was never set.
         */
        public String getRequireElectronics() {
            return requireElectronics;
        }

        public void setRequireElectronics(String requireElectronics) {
            this.requireElectronics = requireElectronics;
        }

        public String getRequireService() {
            return requireService;
        }

        public void setRequireService(String requireService) {
            this.requireService = requireService;
        }

        public String getRequireAirTicket() {
            return requireAirTicket;
        }

        public void setRequireAirTicket(String requireAirTicket) {
            this.requireAirTicket = requireAirTicket;
        }

        public String getRequireHotelTicket() {
            return requireHotelTicket;
        }

        public void setRequireHotelTicket(String requireHotelTicket) {
            this.requireHotelTicket = requireHotelTicket;
        }
    }
}
