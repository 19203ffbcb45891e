/*
 * Shows one video with a list of related videos under it, and plays whichever entry is chosen.
 * onCreate copies the intent extras into paramsBean and asks for the related list. When the
 * response arrives, updateVideoInfo picks an entry and fills in its cover, title and duration.
 * setDataDetail then finds a play URL, through BiliUtil for "bilibili" entries that have a source
 * link and from the entry's own link otherwise, and playVideo loads that URL into dkPlayer.
 * Playback starts at once only after a list tap; otherwise the play button starts it. Speed
 * changes arrive through EventBus, and onDestroy releases the player and unregisters.
 */
package com.zaltevio.embroidery.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.dkcx.StandardVideoController;
import com.zaltevio.embroidery.entity.VideoBean;
import com.zaltevio.embroidery.entity.my_cache.VideoCacheView;
import com.zaltevio.embroidery.ui.adapter.DetailAdapter;
import com.zaltevio.embroidery.util.BiliUtil;
import com.zaltevio.embroidery.util.StatusBarUtil;
import com.zaltevio.embroidery.util.bilibiliUtil;
import com.zaltevio.embroidery.view.MessageEvent;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.IntentParamsBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoExtBean;
import com.zsxf.framework.bean.req.ReqVideoExtBean;
import com.zsxf.framework.bean.resp.RespVideoExtBean;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "DetailActivity";
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.dk_player)
    VideoCacheView dkPlayer;
    @BindView(R.id.video_detail_container)
    RelativeLayout videoContainer;
    @BindView(R.id.ic_play_btn)
    ImageView icPlayBtn;
    @BindView(R.id.curr_video_img)
    ImageView currVideoImg;
    @BindView(R.id.curr_video_title)
    TextView currVideoTitle;
    @BindView(R.id.txtVideoTime)
    TextView txtVideoTime;
    private TextView tvSpeed;
    @BindView(R.id.detail_rec_view)
    RecyclerView detailView;
    @BindView(R.id.topBar)
    View topBar;
    private StandardVideoController controller;

    /**
     * When set, this is parsed as the index of the entry to open from the first page; null or
     * empty means entry 0.
     */
    String mPosition;
    private bilibiliUtil biliUtil;
    private VideoExtBean mbean;

    /**
     * Paging state; the request sends pageIndex and pageSize as strings, and total and totalPage
     * are taken only from the first-page response.
     */
    private int pageIndex = 1;
    private int pageSize = 80;
    private int total = 0;
    private int totalPage = 1;//分页数
    private boolean loadFlag = true;

    private String categoryId = "";
    private boolean showMore = true;
    private int currentPosition = 0;
    private DetailAdapter adapter;
    private List<VideoExtBean> otherList = new ArrayList<>();
    private IntentParamsBean paramsBean = new IntentParamsBean();
    private Context context;
    private Activity activity;
    private PromptDialog promptDialog;
    private boolean isFirst = false;
    private boolean isLoad = false;
    private boolean isCollect = false;
    private List<VideoBean> beans = new ArrayList<>();
    private Map<String, String> urlMap = new HashMap<String, String>();
    private float speed = 1.0f;
    /**
     * Set by a list tap, so playVideo starts the chosen entry without waiting for the play button.
     */
    private boolean videoType = false;
    /**
     * Counts consecutive failed URL resolves for the current entry; reset on success or when the
     * failure is shown.
     */
    private int resolveTries = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout must be set before ButterKnife.bind, which looks up every bound view by id in
        // it.
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);

        StatusBarUtil.setMyBarHeight(topBar, this);
        // Registering lets onMessageEvent receive speed changes; onDestroy undoes it.
        EventBus.getDefault().register(this);
        activity = this;
        context = this;
        biliUtil = new bilibiliUtil();
        promptDialog = new PromptDialog(this);
        initParams();
        initView();
    }


    /**
     * Missing extras come through as null; sourceId becomes the item id sent with the related-list
     * request.
     */
    private void initParams() {
        String sourceId = getIntent().getStringExtra("sourceId");
        String sourceUrl = getIntent().getStringExtra("sourceUrl");
        String coverImage = getIntent().getStringExtra("coverImage");
        String sourceTitle = getIntent().getStringExtra("sourceTitle");
        String sourceDuration = getIntent().getStringExtra("sourceDuration");
        String sourceViews = getIntent().getStringExtra("sourceViews");

        paramsBean.setSourceUrl(sourceUrl);
        paramsBean.setCoverImage(coverImage);
        paramsBean.setSourceTitle(sourceTitle);
        paramsBean.setSourceDuration(sourceDuration);
        paramsBean.setSourceViews(sourceViews);
        paramsBean.setSourceItemId(sourceId);

    }

    private void initView() {
        // This controller only serves until the first playVideo call, which installs a new one
        // titled with the entry.
        controller = new StandardVideoController(this);
        dkPlayer.setEnableAudioFocus(false);
        controller.addDefaultControlComponent("resource", false);
        dkPlayer.setVideoController(controller); //设置控制器
        initDataView();
    }

    private void initDataView() {

        // The request completes asynchronously, and its callback uses adapter, which the lines
        // below create.
        setVideoList(paramsBean.getSourceItemId());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);

        adapter = new DetailAdapter(this, otherList);
        detailView.setLayoutManager(gridLayoutManager);
        detailView.setAdapter(adapter);
        detailView.setFocusable(false);
        detailView.setNestedScrollingEnabled(false);
        // A tap releases the current playback before switching entries, and videoType makes the
        // new entry play straight away.
        adapter.setOnItemClickListener(position -> {

            isLoad = false;
            try {
                videoType = true;
                dkPlayer.release();
                updateVideoInfo(position);
            } catch (Exception e) {
                Log.d(TAG, "报错: "+e.getMessage());
                e.printStackTrace();
            }

        });
    }

    private void setVideoList(String itemId) {
        try {
            ReqVideoExtBean reqVideoExtBean = new ReqVideoExtBean();
            reqVideoExtBean.setVideoId(itemId);
            // Every request carries this app id and app code along with the paging values.
            reqVideoExtBean.setAppId("YOUR_APP_ID");
            reqVideoExtBean.setAppCode("1.0.4");
            reqVideoExtBean.setPageSize(String.valueOf(pageSize));
            reqVideoExtBean.setPageIndex(String.valueOf(pageIndex));

            requestVideoList(reqVideoExtBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The body is unwrapped, then parsed; only code "0" counts as success, and an
                    // unparsable body (null result) also ends in the info prompt.
                    String res = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + res);
                    RespVideoExtBean videoBean = new Gson().fromJson(res, RespVideoExtBean.class);
                    if (videoBean != null && "0".equals(videoBean.getCode())) {
                        if (EmptyUtils.isNotEmpty(videoBean.getTotal()) && pageIndex == 1) {
                            total = Integer.valueOf(videoBean.getTotal());
                            // Whole pages plus one for any remainder; for example, total 170 with
                            // pageSize 80 gives 2 + 1 = 3.
                            totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                            Log.d(TAG, "返回 -total :" + total);
                            Log.d(TAG, "返回 -totalPage :" + totalPage);
                        }
                        loadFlag = true;
                        if (null != videoBean.getRows()) {
                            // The first page replaces the list and selects an entry to show; later
                            // pages are only appended to both the list and the adapter.
                            if (pageIndex == 1) {
                                otherList = videoBean.getRows();
                                adapter.updateData(videoBean.getRows());
                                if (StringUtils.isEmpty(mPosition)) {
                                    updateVideoInfo(0);
                                } else {
                                    int pos = Integer.parseInt(mPosition);
                                    // The adapter is told the position so it can mark that row as
                                    // current before the entry is shown.
                                    adapter.updatePos(pos);
                                    updateVideoInfo(pos);
                                }

                            } else {
                                otherList.addAll(videoBean.getRows());
                                adapter.addData(videoBean.getRows());
                            }
                        }
                    } else {
                        promptDialog.showInfo("没有更多数据...");
                    }

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }


    }


    /**
     * Asks for one page of the videos related to the item.
     */
    protected void requestVideoList(ReqVideoExtBean req, StringCallback callback) {
        RequestGetVideo.geVideoExt(req, callback);
    }

    /**
     * 更新
     */
    public void updateVideoInfo(int position) {
        try {
            Log.d(TAG, "播放-0-ITEM: " + position);
            if (position >= 0 && otherList != null && otherList.size() - 1 >= position) {
                VideoExtBean videoExtBean = otherList.get(position);
                // isCollect is reset for each newly shown entry, and mbean holds that entry.
                isCollect = false;
                mbean = videoExtBean;
                Glide.with(this)
                        .load(videoExtBean.getCoverImage())
                        .into(currVideoImg);
                currVideoTitle.setText(videoExtBean.getTitle());
                txtVideoTime.setText(videoExtBean.getDuration());
                setDataDetail(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataDetail(int position) {
        try {
            Log.d(TAG, "播放-1-ITEM: " + position);
            VideoExtBean clickBean = otherList.get(position);
            // Only entries whose author is exactly "bilibili" and that have a source link need
            // resolving; the key passed is videoId and id joined as strings.
            if (StringUtils.equals(clickBean.getAuthor(), "bilibili") && !StringUtils.isEmpty(clickBean.getSourceLink())) {
                BiliUtil.getUrl(clickBean.getVideoId() + clickBean.getId(), clickBean.getSourceLink(), new BiliUtil.BiliListener() {


                    @Override
                    public void success(String url) {
                        resolveTries = 0;
                        // playVideo is posted to the UI thread because it changes views and the
                        // player.
                        runOnUiThread(()->{
                            playVideo(clickBean, url, position);
                        });

                    }

                    @Override
                    public void error(String msg) {
                        // A failed resolve is tried again while the screen lives, at most
                        // twice, then the failure is shown.
                        if (++resolveTries < 3 && !isDestroyed()) {
                            setDataDetail(position);
                        } else {
                            resolveTries = 0;
                            promptDialog.showInfo(msg);
                        }
                    }
                });
            } else {
                // Other entries play their stored link directly, with no resolve step.
                playVideo(clickBean, clickBean.getLink(), position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playVideo(VideoExtBean videoBean, String url, int position) {
        try {
            Log.d(TAG, "播放-2-ITEM: " + position);
            // The previous stream is released before the new URL is set, so two streams never
            // share the view.
            dkPlayer.release();//重置播放器
            dkPlayer.setUrl(url);
            // A fresh controller per entry carries that entry's title; this local variable hides
            // the field of the same name.
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(videoBean.getTitle(), false);
            dkPlayer.setVideoController(controller);
            // The cover, container and play button come back for each new entry, and dkStart hides
            // them again.
            currVideoImg.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.VISIBLE);
            icPlayBtn.setVisibility(View.VISIBLE);
            currentPosition = position;
            dkPlayer.setVideoController(controller);
            // When the entry was not chosen by a tap, it waits for the play button.
            if (videoType) {
                dkStart();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    @OnClick({R.id.imageBack, R.id.ic_play_btn, R.id.menu})
    public void onClick(View v) {
        // R.id.menu is bound to this handler but has no case, so a tap on it does nothing here.
        switch (v.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.ic_play_btn:
                dkStart();
                break;
        }
    }

    /**
     * The cover overlay is hidden before playback starts so the video surface is visible.
     */
    private void dkStart() {
        currVideoImg.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        icPlayBtn.setVisibility(View.GONE);
        dkPlayer.start();
    }

    /**
     * Runs on the main thread; the event's message is the playback speed, which is kept in speed
     * and applied to the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        speed = event.getMessage();
        Log.d(TAG, "EventBus1--:" + speed);
        try {
            dkPlayer.setSpeed(speed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused when the screen leaves the foreground; onResume does not restart it.
        dkPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // The player is released and the EventBus registration is undone, so no further speed
        // events reach this screen.
        dkPlayer.release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this); //反注册EventBus
            Log.d(TAG, "EventBus2--:" + speed);
        }
    }


}
