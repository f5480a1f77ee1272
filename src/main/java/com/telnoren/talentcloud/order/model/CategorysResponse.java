/*
 * A response whose data holds two maps keyed by string: one maps each key to an integer, the other
 * maps each key to a list of UserCategory entries. Both maps stay null until set.
 */
package com.telnoren.talentcloud.order.model;

import android.support.annotation.Keep;

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

import java.util.List;
import java.util.Map;

public class CategorysResponse extends ZbjTinaBaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
    @Keep
    public static class Data {private Map<String,Integer> category2Info;
     private Map<String ,List<UserCategory>> category3List;

        public Map<String, Integer> getCategory2Info() {
            return category2Info;
        }

        public void setCategory2Info(Map<String, Integer> category2Info) {
            this.category2Info = category2Info;
        }

        public Map<String, List<UserCategory>> getCategory3List() {
            return category3List;
        }

        public void setCategory3List(Map<String, List<UserCategory>> category3List) {
            this.category3List = category3List;
        }
    }
}
