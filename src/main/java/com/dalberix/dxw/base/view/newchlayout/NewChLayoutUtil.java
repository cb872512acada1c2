/*
 * Sorts the rows of a StockListChLayoutBean by one column and keeps the horizontal scroll offsets
 * of the header and rows in step. Sort requests arrive as a params map with "orderValue" and
 * "position". Each internalSorted variant parses the position, then applySort sorts bean.list in
 * place through compareRank and updates sort_val on bean.head_info so only the chosen column shows
 * a direction. The view-bound variants install a NewCHChangeListener that runs this on each filter
 * click and then hand the same bean back to the view to redraw.
 */
package com.dalberix.dxw.base.view.newchlayout;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.stock.bean.HeadInfoBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class NewChLayoutUtil {

    /**
     * 按指定列的 rank 比较两行；数值无法解析时按字符串比较
     * @return 升序(isAse)时 1 - a>b, 0 - a=b, -1 - a<b；降序时相反
     */
    private static int compareRank(List<ListBean> a, List<ListBean> b, int index, boolean isAse) {
        // Rows shorter than index + 1 skip the comparison and fall through to return 0, so they
        // compare as equal.
        try {
            if (a != null && a.size() > index && b != null && b.size() > index) {
                ListBean beanA = a.get(index);
                ListBean beanB = b.get(index);
                double valA = 0, valB = 0;
                String sortA = "", sortB = "";
                // Numbers are tried first so that ranks "3" and "10" in ascending order give 3 <
                // 10 and -1, where a string comparison would put "10" first. A null rank makes
                // Double.valueOf throw NullPointerException, which lands in the outer catch and
                // yields 0.
                try {
                    valA = Double.valueOf(beanA.rank);
                    valB = Double.valueOf(beanB.rank);
                } catch (NumberFormatException numE) {
                    numE.printStackTrace();
                    sortA = beanA.rank;
                    sortB = beanB.rank;
                    if (isAse) {
                        if (null != sortA) {
                            return sortA.compareTo(sortB);
                        }
                        return 0;
                    } else {
                        if (null != sortB) {
                            return sortB.compareTo(sortA);
                        }
                        return 0;
                    }
                }

                if (valA > valB) {
                    return isAse ? 1 : -1;
                } else if (valA < valB) {
                    return isAse ? -1 : 1;
                } else {
                    return 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Blanks sort_val on every sortable header (sort equal to "1") so that after a sort only the
     * clicked column keeps a marker; null entries are skipped.
     */
    private static void clearSortValues(List<HeadInfoBean> list) {
        for (HeadInfoBean infoBean : list) {
            if (null != infoBean && "1".equals(infoBean.sort)) {
                infoBean.sort_val = "";
            }
        }
    }

    /**
     * Sorts items in place by the rank in column index and records the direction on that header:
     * "2" for asc, "1" for desc. It does nothing if index is outside heads, the header is null or
     * unsortable, items is empty, or orderValue is any other non-null value. Collections.sort is
     * stable, so rows with equal ranks keep their order.
     */
    private static void applySort(List<List<ListBean>> items, List<HeadInfoBean> heads,
                                  String orderValue, final int index) {
        if (null == heads || heads.size() <= index || null == heads.get(index)) {
            return;
        }
        HeadInfoBean infoBean = heads.get(index);
        if ("1".equals(infoBean.sort)){
            switch (orderValue) {
                case "asc":// 升
                    if (items != null && items.size() > 0) {
                        Collections.sort(items, new Comparator<List<ListBean>>() {
                            @Override
                            public int compare(List<ListBean> a, List<ListBean> b) {
                                return compareRank(a, b, index, true);
                            }
                        });
                        // Markers are cleared before the clicked header is set, so that header
                        // ends up with its new value rather than an empty one.
                        clearSortValues(heads);
                        infoBean.sort_val = "2";
                    }
                    break;
                case "desc":// 降序
                    if (items != null && items.size() > 0) {
                        Collections.sort(items, new Comparator<List<ListBean>>() {
                            @Override
                            public int compare(List<ListBean> a, List<ListBean> b) {
                                return compareRank(a, b, index, false);
                            }
                        });
                        clearSortValues(heads);
                        infoBean.sort_val = "1";
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 在浮动表头的 StockListChLayoutBean 上施加排序
     */
    public static void internalSorted(StockListChLayoutBean bean, Map<String, String> params) {
        try {
            String orderValue = params.get("orderValue");
            String positionStr = params.get("position");
            if (TextUtils.isEmpty(positionStr)) {
                return;
            }
            // -1 doubles as the failure marker. An unparsable position leaves it at -1 and
            // returns, and a literal "-1" is ignored the same way.
            int position = -1;
            try {
                position = Integer.valueOf(positionStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (-1 == position) {
                return;
            }

            applySort(bean.list, bean.head_info, orderValue, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在单层表格视图上,同步表头水平滚动位置
     */
    public static void syncHeaderScollX(View parent, int position) {
        if (null == parent) {
            return;
        }
        View tmp = parent.findViewById(R.id.header_right_row_scrollView);
        if (null != tmp && tmp.getScrollX() != position) {
            tmp.scrollTo(position, 0);
        }
    }

    /**
     * 在各子视图的表头上，同步水平滚动位置
     */
    public static void syncHeaderScollXMulti(ViewGroup parent, int scrollX) {
        if (null == parent) {
            return;
        }

        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            View child = parent.getChildAt(index);
            View tmp = child.findViewById(R.id.header_right_row_scrollView);
            if (null != tmp && tmp.getScrollX() != scrollX) {
                tmp.scrollTo(scrollX, 0);
            }
        }
    }

    /**
     * 同步RecyclerView 表头及各行的水平滚动位置
     */
    public static void syncScollX(RecyclerView parent, int position) {
        if (null == parent) {
            return;
        }
        syncHeaderScollX(parent, position);

        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            View child = parent.getChildAt(index);
            // The row's scroll view is cached in the ch_scroll tag so a reused row skips
            // findViewById. A row lacking one stays uncached and is searched again next time.
            ObservableScrollView tmp = (ObservableScrollView)child.getTag(R.id.ch_scroll);

            if (null == tmp) {
                tmp = (ObservableScrollView) child.findViewById(R.id.right_row_scrollView);
                if (tmp != null) {
                    child.setTag(R.id.ch_scroll, tmp);
                }
            }

            if (null != tmp && tmp.getScrollX() != position) {
                tmp.scrollTo(position, 0);
            }
        }
    }

    /**
     * 在浮动表头的 NewCHLayoutUnScroll 的视图上施加排序
     */
    public static void internalSorted(final NewCHLayoutUnScroll newView, final StockListChLayoutBean bean) {
        newView.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String keyword, Map<String, String> params) {
                try {
                    String orderValue = params.get("orderValue");
                    String positionStr = params.get("position");
                    if (TextUtils.isEmpty(positionStr)) {
                        return;
                    }
                    int position = -1;
                    try {
                        position = Integer.valueOf(positionStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    if (-1 == position) {
                        return;
                    }

                    applySort(bean.list, bean.head_info, orderValue, position);
                    newView.notifyDataChange(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the NewCHLayoutUnScroll variant, no listener is installed when bean is null or
     * getStockCount() is 0 at call time.
     */
    public static void internalSorted(final NewCHLayout newView, final StockListChLayoutBean bean) {
        if (null == bean || bean.getStockCount() == 0) {
            return;
        }
        newView.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String keyword, Map<String, String> params) {
                try {
                    String orderValue = params.get("orderValue");
                    String positionStr = params.get("position");
                    if (TextUtils.isEmpty(positionStr)) {
                        return;
                    }
                    int position = -1;
                    try {
                        position = Integer.valueOf(positionStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    if (-1 == position) {
                        return;
                    }

                    applySort(bean.list, bean.head_info, orderValue, position);
                    newView.notifyDataChange(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
