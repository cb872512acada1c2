/*
 * Test screen that fills a SectionPinListView with a fixed list of strings through PinAdapter,
 * with pin headers and section items kept in one flat list.
 */
package com.dalberix.dxw.test;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.sectionpin.SectionPinListView;

import java.util.ArrayList;
import java.util.List;

public class SectionPinTestActivity extends BaseActivity {

    /**
     * Assigned by the generated SectionPinTestActivity_ViewBinding from the lv_content id.
     */
    @BindView(R.id.lv_content)
    SectionPinListView lvContent;

    private List<String> items;
    private PinAdapter adapter;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_section_pin_test;
    }

    /**
     * Relies on lvContent already being bound when this runs. The same list object is kept in
     * items and handed to the adapter.
     */
    @Override
    protected void buildContentView() {
        items = buildSampleData();
        adapter = new PinAdapter(this, items);
        lvContent.setAdapter(adapter);
    }

    /**
     * Returns 60 strings in 12 groups of five: one pin header followed by four section items.
     * Headers therefore sit at indexes 0, 5, 10 and so on up to 55, every index divisible by 5.
     * The trailing comments label each entry's role and index.
     */
    private ArrayList<String> buildSampleData() {
        ArrayList<String> data = new ArrayList<String>();
        data.add("2016-07-20"); // pin header  0
        data.add("萍乡"); // section item    1
        data.add("高安"); // section item    2
        data.add("江西"); // section item    3
        data.add("南昌"); // section item    4

        data.add("2016-07-21"); // pin header 5

        data.add("江西"); // section item   6
        data.add("南昌"); // section item   7
        data.add("江西"); // section item   8
        data.add("南昌"); // section item   9

        data.add("2016-07-22"); // pin header  10
        data.add("中国"); // section item   11
        data.add("北京"); // section item  12
        data.add("江西"); // section item  13
        data.add("南昌"); // section item  14

        data.add("2016-07-23"); // pin header  15
        data.add("辽宁"); // section item  16
        data.add("沈阳"); // section item  17
        data.add("江西"); // section item  18
        data.add("南昌"); // section item  19

        data.add("2016-07-24"); // pin header  20
        data.add("辽宁"); // section item  21
        data.add("沈阳"); // section item  22
        data.add("江西"); // section item  23
        data.add("南昌"); // section item  24

        data.add("2016-07-25"); // pin header 25
        data.add("辽宁"); // section item  26
        data.add("沈阳"); // section item  27
        data.add("江西"); // section item  28
        data.add("南昌"); // section item  29

        data.add("2016-07-26"); // pin header 30
        data.add("辽宁"); // section item  31
        data.add("沈阳"); // section item 32
        data.add("江西"); // section item 33
        data.add("南昌"); // section item 34

        data.add("2016-07-27"); // pin header 35
        data.add("辽宁"); // section item   36
        data.add("沈阳"); // section item   37
        data.add("江西"); // section item   38
        data.add("南昌"); // section item  39

        data.add("2016-07-28"); // pin header  40
        data.add("辽宁"); // section item 41
        data.add("沈阳"); // section item 42
        data.add("江西"); // section item 43
        data.add("南昌"); // section item 44

        data.add("2016-07-29"); // pin header 45
        data.add("辽宁"); // section item 46
        data.add("沈阳"); // section item 47
        data.add("江西"); // section item 48
        data.add("南昌"); // section item 49

        data.add("2016-07-30"); // pin header 50
        data.add("辽宁"); // section item  51
        data.add("沈阳"); // section item  52
        data.add("江西"); // section item  53
        data.add("南昌"); // section item  54


        // This header's text equals the header at index 5, so the list holds duplicate header
        // values. Item strings also repeat across sections.
        data.add("2016-07-21"); // pin header 55
        data.add("辽宁"); // section item  56
        data.add("沈阳"); // section item  57
        data.add("江西"); // section item  58
        data.add("南昌"); // section item 59

        return data;
    }
}
