/*
 * Drives the bottom bar of a live page: a text box that swaps the extra buttons for a send button,
 * plus chat, like and shopping-cart entries that fillData fills from VLiveAdData. The constructor
 * binds the views through ButterKnife only when rootView is non-null, and fillData does nothing
 * without it. For a cart with items, a one-second Handler chain counts down each ShopItem, shows a
 * floating item card when an item's left_time reaches zero and hides the card after the cart's
 * show_time seconds; the open cart dialog and the card are refreshed on each tick. Tapping like
 * sends a request and launches a rising icon animation that reuses pooled ImageViews.
 */
package com.dalberix.dxw.bigv.yunying.wrap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.ChatParam;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.bigv.yunying.bean.LiveLikeData;
import com.dalberix.dxw.bigv.yunying.bean.ShopItem;
import com.dalberix.dxw.bigv.yunying.bean.ShoppingData;
import com.dalberix.dxw.bigv.yunying.bean.VLiveAdData;
import com.dalberix.dxw.bigv.yunying.dialog.DialogShoppingCart;
import com.dalberix.dxw.bigv.yunying.holder.FloatShopItemHolder;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ShoppingCartWrap {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.vg_right_extra)
    ViewGroup vgRightExtra;
    @BindView(R.id.vg_shop_cart)
    ViewGroup vgShopCart;
    @BindView(R.id.iv_shop_cart)
    ImageView ivShopCart;
    /**
     * Shows the number of items in the cart through setCountText.
     */
    @BindView(R.id.tv_shop_cart)
    TextView tvShopChart;
    @BindView(R.id.vg_chat)
    ViewGroup vgChat;
    @BindView(R.id.tv_chat_count)
    TextView tvChatCount;
    @BindView(R.id.vg_like)
    ViewGroup vgLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    private BaseActivity mActivity;
    private ViewGroup mAnimContainer; // 点赞加心容器
    private ViewGroup floatContainer; // 飘窗容器
    private View rootView;
    /**
     * The cart now on screen, read by the tick loop, the floating card and the dialog;
     * bindShoppingCart replaces it unless the incoming cart has the same shop_id.
     */
    private ShoppingData shoppingData;

    /**
     * Both runnables are posted on this one Handler, so removeCallbacks on it can cancel either
     * pending run.
     */
    private Handler handler = new Handler();
    /**
     * Reposts itself every second, so only one chain may run; bindShoppingCart removes any pending
     * run before posting, otherwise two chains would count down twice per second.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting once the activity is finishing or destroyed.
            if(mActivity.isFinishing() || mActivity.isDestroyed()) return;
            tickItems();
            handler.postDelayed(this, 1 * 1000);
        }
    };
    private FloatShopItemHolder floatItemHolder; // 浮动商品
    /**
     * Posted by showFloatItem to clear the floating card once its display time ends.
     */
    private Runnable hideFloatRunnable = new Runnable() {
        @Override
        public void run() {
            floatContainer.removeAllViews();
        }
    };
    /**
     * Idle ImageViews that are already children of mAnimContainer; one is taken from the front for
     * each animation and added back when the animation ends.
     */
    private List<ImageView> likeViewPool = new ArrayList<>();
    /**
     * Created on the first tap on the cart, kept so later carts can update it, and dropped when a
     * cart with no items arrives.
     */
    private DialogShoppingCart cartDialog;

    public ShoppingCartWrap(BaseActivity mActivity, ViewGroup mAnimContainer, ViewGroup mFloatContainer, View rootView, View.OnClickListener onClickListener) {
        this.mActivity = mActivity;
        this.mAnimContainer = mAnimContainer;
        this.floatContainer = mFloatContainer;
        this.rootView = rootView;

        if (rootView != null) {
            // Fills the @BindView fields; with a null rootView they stay null, which is why
            // fillData returns early.
            ButterKnife.bind(this, rootView);

            vgRightExtra.setVisibility(View.VISIBLE);
            btSend.setVisibility(View.GONE);
            // Non-empty text hides the extra buttons and shows send; clearing the text restores
            // the start state set just above.
            etContent.addTextChangedListener(new BaseTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);

                    if (!TextUtils.isEmpty(s)) {
                        vgRightExtra.setVisibility(View.GONE);
                        btSend.setVisibility(View.VISIBLE);
                    } else {
                        vgRightExtra.setVisibility(View.VISIBLE);
                        btSend.setVisibility(View.GONE);
                    }
                }
            });
            // The menu icon has no behaviour here; it runs the caller's listener.
            ivMenu.setOnClickListener(onClickListener);
        }
    }

    /**
     * May be called again with fresh data: the like count animates only when it grows, and a cart
     * with the same shop_id is skipped; vLiveAdData itself must be non-null.
     */
    public void fillData(VLiveAdData vLiveAdData){
        if (rootView == null) {
            return;
        }

        bindChat(vLiveAdData.talk_param);
        bindLike(vLiveAdData.like);
        bindShoppingCart(vLiveAdData.shopping_cart);
    }

    /**
     * 每1s计时
     */
    private void tickItems() {
        if(shoppingData != null && shoppingData.list != null && shoppingData.list.size() != 0) {
            for (ShopItem shopItem : shoppingData.list) {
                // 计算某些剩余时间
                if(shopItem.event_type == 1 && shopItem.last_time > 0) {
                    shopItem.last_time--;
                }

                // left_time drops on every tick and keeps going below zero, so the equality test
                // fires once per item; for example left_time 3 shows the card on the third tick,
                // while a value of zero or less never shows it.
                --shopItem.left_time;
                if(shopItem.left_time == 0) {
                    showFloatItem(shopItem);
                }
            }

            // Both views re-read the counters just changed above.
            if(cartDialog != null) {
                cartDialog.updateLastTimeUI();
            }
            if(floatItemHolder != null) {
                floatItemHolder.updateLastTimeUI();
            }
        }
    }

    public void reset() {

    }

    ////// 点赞
    private void bindLike(LiveLikeData likeData) {
        if (likeData == null || likeData.is_show_like != 1) {
            vgLike.setVisibility(View.GONE);
        } else {
            vgLike.setVisibility(View.VISIBLE);

            // The tag holds the last count shown; with tag 10 and a new like_num of 12 one
            // animation plays, while the first fill has no tag and plays none.
            if (vgLike.getTag() != null) {
                int oldLike = (int) vgLike.getTag();
                if (likeData.like_num > oldLike) {
                    playLikeAnimation();
                }
            }
            setCountText(tvLikeCount, likeData.like_num);
            vgLike.setTag(likeData.like_num);

            // After the server accepts a like the count and tag go up by one, so a later fill
            // carrying that same server count does not animate again: tag 11 against like_num 11
            // fails the greater-than test.
            SuccessOperateListener successListener = new SuccessOperateListener() {
                @Override
                public void onSuccess(Object tag) {
                    likeData.like_num += 1;
                    setCountText(tvLikeCount, likeData.like_num);
                    vgLike.setTag(likeData.like_num);
                }
            };

            // The animation plays on every tap whatever the request result; sendLike does nothing
            // when like_param is null.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendLike(likeData.like_param, successListener);
                    playLikeAnimation();
                }
            };
            vgLike.setOnClickListener(onClickListener);
            tvLikeCount.setOnClickListener(onClickListener);
        }
    }

    ////// 购物车
    private void bindShoppingCart(ShoppingData shoppingData) {
        // 同一购物车不重复刷新
        if(this.shoppingData != null && this.shoppingData.shop_id != null && shoppingData != null && this.shoppingData.shop_id.equals(shoppingData.shop_id)) {
            return;
        }

        // 优化，直接填充默认图
        GlideImageUtils.loadImageNoOption(mActivity, ivShopCart, R.drawable.ic_shoping_cart);

        // Stored before the checks below; a null cart replacing a non-null one passes the
        // same-shop guard and ends up hidden.
        this.shoppingData = shoppingData;
        handler.removeCallbacks(tickRunnable);
        // Cancelling both pending runs and clearing the container drops the countdown and floating
        // card of the previous cart.
        handler.removeCallbacks(hideFloatRunnable);
        floatContainer.removeAllViews();

        if(this.shoppingData == null || this.shoppingData.list == null || this.shoppingData.list.size() == 0) {
            vgShopCart.setVisibility(View.GONE);
            // Dropping the dialog makes the next tap on a non-empty cart build a new one from the
            // new list.
            if(cartDialog != null) {
                cartDialog.dismissLoadingDialog();
                cartDialog = null;
            }
        } else {
            vgShopCart.setVisibility(View.VISIBLE);
            setCountText(tvShopChart, this.shoppingData.list.size());

            vgShopCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCartDialog();
                }
            });

            if(cartDialog != null) {
                // An open dialog is handed the new list in place of being rebuilt.
                cartDialog.updateData(this.shoppingData.list);
            }

            // 开始刷新
            handler.postDelayed(tickRunnable, 1 * 1000);
        }
    }

    /**
     * The unread text is shown only when non-empty; a tap routes through ActivitySwitchCenter with
     * the same params.
     */
    private void bindChat(ChatParam chatParams) {
        if (chatParams == null) {
            vgChat.setVisibility(View.GONE);
        } else {
            vgChat.setVisibility(View.VISIBLE);
            setTextOrHide(tvChatCount, chatParams.unread_num);

            vgChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(chatParams);
                }
            });
        }
    }

    private void sendLike(Map<String, String> param, SuccessOperateListener listener) {
        if (param == null) {
            return;
        }

        // The listener runs only when the response reports success; a failed like leaves the count
        // unchanged.
        LiveModel.getLiveLikeResult(param, new BaseSubscriber<ResBean>(null, false) {

            @Override
            public void onSuccess(ResBean baseResponse) {
                if (baseResponse.isSuccess()) {
                    listener.onSuccess(null);
                }
            }
        });
    }

    /**
     * Zero hides the view; the raw number is kept as the view's tag.
     */
    private void setCountText(TextView textView, int num) {
        textView.setText(NumberUtils.formatBigValue(num));
        textView.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        textView.setTag(num);
    }

    private void setTextOrHide(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**************浮动购物车**************/
    private void showFloatItem(ShopItem shopItem) {
        // One holder is made and reused; each call rebinds its data, its click target and its
        // close handler to the new item.
        if(floatItemHolder == null) {
            floatItemHolder = FloatShopItemHolder.getHolder(LayoutInflater.from(mActivity), floatContainer);
        }
        floatItemHolder.setData(shopItem);
        floatItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(shopItem.target);
            }
        });
        floatItemHolder.setmEventListener(new FloatShopItemHolder.Event() {
            @Override
            public void onClose() {
                floatContainer.removeAllViews();
            }
        });
        // The reused itemView must be detached before addView, since Android rejects adding a view
        // that already has a parent.
        floatContainer.removeAllViews();
        floatContainer.addView(floatItemHolder.itemView);

        handler.removeCallbacks(hideFloatRunnable);
        // Restarts the hide timer for the new card: show_time 5 hides it after 5000 ms, and a card
        // shown sooner restarts the wait.
        handler.postDelayed(hideFloatRunnable, shoppingData.show_time * 1000);
    }

    private void showCartDialog() {
        if(cartDialog == null) {
            cartDialog = new DialogShoppingCart(mActivity, shoppingData.list);
        }
        // Skips a second show while the dialog is already attached; showNow commits the fragment
        // at once, so a quick second tap sees isAdded true.
        if(cartDialog.isAdded()) {
            return;
        }
        cartDialog.showNow(mActivity.getSupportFragmentManager(), "shop");
    }

    ///////// 点赞动画//////////
    private void playLikeAnimation() {
        final int[] likeResIds = new int[] { R.drawable.ic_like_ani_1, R.drawable.ic_like_ani_2,R.drawable.ic_like_ani_3,
                R.drawable.ic_like_ani_4,R.drawable.ic_like_ani_5 };
        int[] src = new int[2];
        vgLike.getLocationInWindow(src);
        Random random = new Random();
        // deltaX, 0 to 49, is added to the rise, giving 250 to 299 dp; deltaY, -15 to 14, sets the
        // sideways drift, which goes left or right by its sign.
        final int deltaX = random.nextInt(50);
        final int deltaY = random.nextInt(30) - 15;
        final int iconIndex = random.nextInt(5);

        final int translatiionY = ScreenUtils.dip2px(mActivity, deltaX + 250); // 一共颤动多高
        final int translationX = ScreenUtils.dip2px(mActivity, deltaY); // 水平

        final ImageView finalAnimView;
        // Reuses an idle pooled view when there is one; only a new view is added to
        // mAnimContainer, so the container never gains duplicates.
        if (likeViewPool.size() > 0) {
            finalAnimView = likeViewPool.remove(0);
        } else {
            finalAnimView = new ImageView(mActivity);
            mAnimContainer.addView(finalAnimView);
        }
        finalAnimView.setVisibility(View.VISIBLE);
        finalAnimView.setImageResource(likeResIds[iconIndex]);

        final int likeImageSize = ScreenUtils.dip2px(mActivity, 30); // 点赞图片宽30dp
        // Centres the icon on the like button: with the button at x 900 px, 120 px wide and a 90
        // px icon (30 dp at density 3), fromX is 900 + 15 = 915.
        final int fromX = src[0] + (vgLike.getWidth() - likeImageSize) / 2;
        // The icon starts at the bottom edge of the container and rises from there.
        final int fromY = mAnimContainer.getHeight();
        finalAnimView.setTranslationX(fromX);
        finalAnimView.setTranslationY(fromY);

        ObjectAnimator translationBottom = ObjectAnimator.ofFloat(finalAnimView, "translationY", new float[]{
                fromY, fromY - translatiionY});

        ObjectAnimator translationH = ObjectAnimator.ofFloat(finalAnimView, "translationX", new float[]{
                fromX,  fromX - translationX});

        ObjectAnimator alpha = ObjectAnimator.ofFloat(finalAnimView, "alpha", new float[]{
                1.0f, 0.1f});
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(finalAnimView, "scaleX", new float[]{
                0.35f, 1.5f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(finalAnimView, "scaleY", new float[]{
                0.35f, 1.5f});
        AnimatorSet allSet = new AnimatorSet();
        // Rise, drift, fade to 0.1 and growth from 0.35 to 1.5 times size all run together over
        // 1.5 seconds.
        allSet.setDuration(1500);
        allSet.addListener(new AnimatorListenerAdapter() {
            // Hiding the view keeps a pooled icon from staying visible at its last position until
            // reuse.
            private void recycle() {
                likeViewPool.add(finalAnimView);///// 动画完成后，回收到点赞池子里，重复使用
                finalAnimView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                recycle();
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                recycle();
            }
        });
        allSet.playTogether(translationH, translationBottom, alpha, scaleX, scaleY);
        allSet.start();
    }

}
