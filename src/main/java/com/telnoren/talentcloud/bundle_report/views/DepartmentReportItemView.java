/*
 * Shows one department row: the name, its share as a whole percent, and a bar whose width is
 * proportional to that share. buildWith sets the texts at once. It posts the bar sizing so that it
 * runs after layout, then returns this.
 */
package com.telnoren.talentcloud.bundle_report.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.talentcloud.bundle_report.R;
import com.telnoren.talentcloud.bundle_report.R2;
import com.telnoren.talentcloud.bundle_report.model.BillChartDataVO;
import com.telnoren.toolkit.ZbjConvertUtils;

public class DepartmentReportItemView extends LinearLayout {
    @BindView(R2.id.dep_name)
    TextView depName;
    @BindView(R2.id.dep_progress)
    View depProgress;
    @BindView(R2.id.dep_ratio)
    TextView depRatio;

    public DepartmentReportItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bundle_report_department_item_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The texts are set first and the bar is posted, so it is sized after layout, when getWidth and
     * the child widths (with their texts) are no longer 0.
     */
    public DepartmentReportItemView buildWith(final BillChartDataVO depVo) {
        depName.setText(depVo.getName());
        // The ratio is a fraction, and the cast truncates. For example, 0.456 becomes 45 and shows
        // as "45%".
        int depRatioText = (int) (depVo.getRatio() * 100);
        depRatio.setText(depRatioText + "%");
        post(new Runnable() {
            @Override
            public void run() {
                // The bar gets the width left after the name, the percent text and a 10dp gap,
                // scaled by the ratio. For example, a 1000px row with a 200px name, a 100px
                // percent and a 30px gap gives (1000-200-100-30)*0.5 = 335px at ratio 0.5. The
                // height is 15dp.
                int size = (int) ((getWidth() - depName.getWidth() - depRatio.getWidth() - ZbjConvertUtils.dip2px(getContext(), 10)) * depVo.getRatio());
                depProgress.setLayoutParams(new LinearLayout.LayoutParams(size, ZbjConvertUtils.dip2px(getContext(), 15)));
            }
        });
        return this;
    }
}
