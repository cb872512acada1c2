/*
 * Shows a centred, full-width dialog with an embedded InnerKLineJhjjFragment chart for one stock
 * on a chosen day. Optional previous and next buttons step through a list of day timestamps. One
 * of the setData overloads must be called before the dialog is shown, because onCreateView and
 * onResume read code, date, timestamps, position and the detail listener. On the first resume the
 * dialog embeds the chart with 'code' and an optional 'from' taken from the date; each data fill
 * reports back and sets the name(code) header. The day buttons move position, reformat date and
 * tell the chart to reload that day.
 */
package com.dalberix.dxw.kline.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.kline.bean.ChartMiniteData;
import com.dalberix.dxw.kline.bean.KLineSettingData;
import com.dalberix.dxw.kline.bean.KLineSubChartData;
import com.dalberix.dxw.kline.net.KLineNetHelper;
import com.dalberix.dxw.kline.ui.FragmentKLineMinite;
import com.dalberix.dxw.utils.DateUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.kline.bean.KLineBaseData;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.draw.KLineMinitePart;
import com.dalberix.library.kline.widget.KLineTabView;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TimeUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogFragmentJhjj extends DialogFragment {
    @BindView(R.id.tv_stock_name)
    TextView tvStockName;
    @BindView(R.id.tv_view_detail)
    TextView tvViewDetail;
    @BindView(R.id.tv_day_prev)
    TextView tvDayPrev;
    @BindView(R.id.tv_day_next)
    TextView tvDayNext;

    /**
     * Created on the first onResume, and switchDay relies on it being non-null when it calls
     * refreshDay.
     */
    protected InnerKLineJhjjFragment mFragmentBiding;
    private String code;
    private String date;
    /**
     * Day timestamps for navigation, set only by the list overload of setData; position indexes
     * into this list, and the single-day overload leaves both fields unchanged.
     */
    private List<Long> timestamps;
    private int position;
    /**
     * Installed on tvViewDetail in onCreateView; when it is null, the detail text has no click
     * action.
     */
    private View.OnClickListener detailClickListener;

    public DialogFragmentJhjj() {
        super();
        setCancelable(true);
        setStyle(STYLE_NO_TITLE, 0);
    }

    /********************************* 以上是集合竟价 ********************************************/
    private String formatDate(Long timestamp) {
        // Gives the yyyyMMdd string that onResume and refreshDay parse back with the same pattern.
        return TimeUtils.formatTime(timestamp, "yyyyMMdd");
    }

    /**
     * Moves position first and then checks bounds. With 3 timestamps and position 1, a prev click
     * gives position 0, takes date from timestamps[0], reloads the chart and hides the prev
     * button. A step out of range returns before date or the chart is touched.
     */
    private void switchDay(boolean isPrev) {
        if (isPrev) {
            position--;
        } else {
            position++;
        }
        if (position < 0 || position >= timestamps.size()) {
            return;
        }
        date = formatDate(timestamps.get(position));
        mFragmentBiding.refreshDay(date);
        updateDayButtons();
    }

    private void updateDayButtons() {
        // Prev is hidden at index 0 and next at the last index, so a middle position shows both
        // buttons.
        tvDayPrev.setVisibility(position == 0? View.GONE : View.VISIBLE);
        tvDayNext.setVisibility(position == timestamps.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns null for a missing bundle or a missing 'MAP_PARAMS' entry; a value of another type
     * fails the cast.
     */
    public Map<String, String> getTransMapFromArgument(Bundle bundle) {
        if(bundle != null) {
            ParcelableMap parcelableMap = (ParcelableMap) bundle.get("MAP_PARAMS");
            if(parcelableMap != null) {
                return parcelableMap.getMap();
            }
        }
        return null;
    }

    /**
     * Puts the fragment into container resId with the child fragment manager and ignores a null
     * fragment; committing with state loss lets this run after state is saved.
     */
    protected void loadFragment(BaseFragment fragment, Bundle argument, @IdRes int resId) {
        if(fragment == null) {
            return;
        }
        fragment.setArguments(argument);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(resId, fragment);
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismissAllowingStateLoss();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_chart_jhjj, container);
        ButterKnife.bind(this, v);

        // setData must have supplied the listener before this point; setting it later does not
        // reach the view.
        tvViewDetail.setOnClickListener(detailClickListener);

        // Navigation needs at least two days; with one day, none, or the single-day setData, both
        // buttons stay hidden.
        if (timestamps != null && timestamps.size() > 1) {
            updateDayButtons();

            tvDayPrev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchDay(true);
                }
            });
            tvDayNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchDay(false);
                }
            });
        } else {
            tvDayPrev.setVisibility(View.GONE);
            tvDayNext.setVisibility(View.GONE);
        }

        //点击空白样式不消失
        getDialog().setCanceledOnTouchOutside(false);
        //设置高级背景透明
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.getDecorView().setPadding(0,0,0,0 );//设置没有间隙
        // Full screen width, wrapped height and centred gravity; the zero decor padding keeps the
        // default inset from narrowing the dialog.
        params.width = ScreenUtils.getScreenW(getContext());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume builds and embeds the chart; a later resume refreshes the existing
        // chart with a null map instead of rebuilding it.
        if(mFragmentBiding == null) {
            mFragmentBiding = new InnerKLineJhjjFragment();
            // The listener is attached before loading, so the very first data fill already updates
            // the header.
            mFragmentBiding.setmEventListener(new InnerKLineJhjjFragment.Event() {

                @Override
                public void onData(ChartMiniteData data) {
                    tvStockName.setText(String.format("%s(%s)", data.name, data.code));
                }
            });

            Map map = new HashMap();
            map.put("code", code);
            if (!TextUtils.isEmpty(date)) {
                // A non-empty yyyyMMdd date is parsed into a timestamp and sent as the string
                // 'from'; without a date only 'code' is passed.
                long timestamp = DateUtils.parseDateStringForSeconds(date, "yyyyMMdd");
                map.put("from", timestamp + "");
            }

            // MapUtils.transMapToBundle turns the map into the fragment's arguments.
            loadFragment(mFragmentBiding, MapUtils.transMapToBundle(map), R.id.vg_kline_container);
        } else {
            mFragmentBiding.refreshExistedFragment(null);
        }
    }

    /**
     * Single-day setup with no timestamps, so the day buttons stay hidden; it must run before the
     * dialog creates its view.
     */
    public void setData(String code, String date, View.OnClickListener detailClickListener) {
        this.code = code;
        this.date = date;
        this.detailClickListener = detailClickListener;
    }

    /**
     * date is derived from timestamps[position]. A position outside the list throws an
     * IndexOutOfBoundsException, and a null list throws a NullPointerException.
     */
    public void setData(List<Long> timestamps, int position, String code, View.OnClickListener detailClickListener) {
        this.timestamps = timestamps;
        this.position = position;
        this.code = code;
        this.date = formatDate(timestamps.get(position));
        this.detailClickListener = detailClickListener;
    }

    /**
     * A minute chart without tab views, with recording, server config, weito and the full-screen
     * icon off. It requests data with type '2', shows 120 points and reports each data fill
     * through Event.
     */
    public static class InnerKLineJhjjFragment extends FragmentKLineMinite {

        @Override
        protected KLineTabView addTabView(KLineBaseDrawPart<? extends KLineBaseData> drawPart) {
            // Returning null leaves the draw parts without a tab view, and getkLineBaseDrawPart
            // also clears the tab view on each part it builds.
            return null;
        }

        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            // 拿到参数前中各的初始化
            mIsRecordZhibiao = false;
            mIsUseServerConfig = false;
            mIsUseRecordZhibiao = false;
            mIsEnableWeito = false;
            mIsShowFullScreenIcon = false;
            // The flags are set before this call so they are in place while the parent builds the
            // view.
            super.buildContentView(view, savedInstanceState);
        }

        @Override
        protected KLineBaseDrawPart getMainDrawPart() {
            // The cast requires the parent to return a KLineMinitePart. The first X label is
            // dropped and the next two are renamed to '9:15' and '9:25', so the list needs at
            // least three labels before the removal.
            KLineMinitePart kLineMiniteMainPart = (KLineMinitePart) super.getMainDrawPart();
            List<LableItem> lableListX = (List<LableItem>) kLineMiniteMainPart.getLableListX();
            lableListX.remove(0);
            lableListX.get(0).lable = "9:15";
            lableListX.get(1).lable = "9:25";
            kLineMiniteMainPart.setDateFormatString("MM-dd HH:mm:ss");
            return kLineMiniteMainPart;
        }

        private Event dataListener;

        @Override
        protected Observable<ResBean<ChartMiniteData>> getRealData(final Map<String, String> values) {
            // Writes 'type' = '2' into the caller's own map before the request, so the entry stays
            // in that map afterwards.
            values.put("type", "2");
            return KLineNetHelper.getMiniteBidingData2(values);
        }

        @Override
        protected KLineBaseDrawPart getkLineBaseDrawPart(final int index, final KLineSubChartData chartItem, final KLineSettingData mKLineSettingData) {
            KLineBaseDrawPart kLineBaseDrawPart = super.getkLineBaseDrawPart(index, chartItem, mKLineSettingData);
            // Parts built here show times only, while the main part shows month, day and time.
            kLineBaseDrawPart.setDateFormatString("HH:mm:ss");
            kLineBaseDrawPart.setTabView(null);
            return kLineBaseDrawPart;
        }

        @Override
        protected int getVisivibleCount() {
            return 120;
        }

        @Override
        protected int getMainWeight() {
            // The main part is weighted 2, against the sub parts' weight of 1.
            return 2;
        }

        @Override
        protected int getSubWeight() {
            return 1;
        }


        public void refreshDay(String date) {
            // Replaces 'from' in the shared mPara with the new day's timestamp and reloads,
            // keeping other entries such as code.
            mPara.put("from", DateUtils.parseDateStringForSeconds(date, "yyyyMMdd") + "");
            loadFirstData();
        }

        @Override
        public void refreshExistedFragment(Map<String, String> para) {
            super.refreshExistedFragment(para);
        }

        public void setmEventListener(Event eventListener) {
            this.dataListener = eventListener;
        }

        @Override
        protected void fillData(ChartMiniteData data) {
            // The parent fill runs first, so the header changes after the chart has the data; when
            // no listener is set, nothing more happens.
            super.fillData(data);
            if (dataListener != null) {
                dataListener.onData(data);
            }
        }

        /**
         * Callback for each data fill; the dialog uses it to set the name(code) header.
         */
        public interface Event {
            void onData(ChartMiniteData data);
        }
    }
}
