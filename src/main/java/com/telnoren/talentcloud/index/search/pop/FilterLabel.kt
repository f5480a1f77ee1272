/*
 * Holds sort-type constants for the search filter.
 */
package com.telnoren.talentcloud.index.search.pop

class FilterLabel {
    companion object {

        //1销量降序 2好评降序 3评价数降序
        private val TYPE_SALE = 1
        private val TYPE_PRAISE = 2
        private val TYPE_EVALUATE = 3

        /**
         * These are public vars, so any caller can change them for every user of the companion
         * object.
         */
        var RES_COMPREHENSIVE = 5
        var RES_SALE = 6
        var RES_PRAISE = 1
        var RES_EVALUATE = 8

        private val CITYS = arrayListOf("安徽", "海南", "江苏", "青海", "西藏", "香港", "福建", "河北",
                "江西", "山东", "云南", "澳门", "甘肃", "黑龙江", "吉林", "山西", "浙江", "上海", "广东",
                "河南", "辽宁", "陕西", "北京", "天津", "广西", "湖北", "内蒙古", "四川", "重庆", "贵州", "湖南",
                "宁夏", "新疆", "台湾")
    }

}
