/*
 * A mutable holder for one chart entry. Its setters store values without checks, so nothing here
 * keeps ratio in step with value or with the other entries.
 */
package com.telnoren.talentcloud.bundle_report.model;

/**
 * 图表的一项：name 为名称（柱状图里是月份），value 为金额，ratio 为占比（0 到 1）
 */
public class BillChartDataVO {

    private String name;
    private float value;
    private float ratio;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
