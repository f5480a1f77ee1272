package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.view.View;

import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of ad module: builds its view from the module's data (null for a module it cannot show).
 */
public abstract class AdverBaseView {

    public abstract View createView(Context context, NewAdver adver);

    /**
     * The items in consecutive rows of at most n: 5 items by 2 give [1,2], [3,4], [5].
     */
    protected List<List<NewAdItem>> splitList(List<NewAdItem> list, int n) {
        List<List<NewAdItem>> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i += n) {
            rows.add(new ArrayList<>(list.subList(i, Math.min(i + n, list.size()))));
        }
        return rows;
    }
}
