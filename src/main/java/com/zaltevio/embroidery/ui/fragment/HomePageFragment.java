/*
 * Shows a home screen with three video lists: a horizontal row and two 2-column grids, each filled
 * by the same video request with a different category id. onViewCreated pads the top bar and then
 * initView wires each RecyclerView to its adapter and click handler before sending that list's
 * request, so every callback finds its adapter already set. Each response is unwrapped, checked,
 * parsed with Gson and handed to the adapter, while paging totals are recorded. Taps on grid items
 * and on the header image open the membership screen for non-VIP users while the pay flag is on,
 * and otherwise open a detail screen with the item's fields as extras. All three requests read and
 * write one set of paging fields.
 */
package com.zaltevio.embroidery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.data.InitAdConfig;
import com.zaltevio.embroidery.ui.activity.CourseDetailActivity;
import com.zaltevio.embroidery.ui.activity.DetailActivity;
import com.zaltevio.embroidery.ui.activity.MembershipCenterActivity;
import com.zaltevio.embroidery.ui.adapter.HomePageAdapter;
import com.zaltevio.embroidery.ui.adapter.HottestAdapter;
import com.zaltevio.embroidery.ui.adapter.LatestAdapter;
import com.zaltevio.embroidery.util.EmptyUtils;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zaltevio.embroidery.util.StatusBarUtil;
import com.zaltevio.embroidery.view.BaseFragment;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements View.OnClickListener so that one onClick serves the bound header image. Instances
 * come from newInstance, which attaches arguments, or from getInstance, which hands out one shared
 * fragment.
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.wholeView)
    RecyclerView wholeView;
    @BindView(R.id.latestView)
    RecyclerView latestView;
    @BindView(R.id.hottestView)
    RecyclerView hottestView;
    /**
     * Holds the fragment handed out by getInstance. It is volatile so the double-checked lock sees
     * a fully built object on every thread. It is cleared in onDestroy.
     */
    private static volatile HomePageFragment instance = null;
    private View view;
    private static String TAG = HomePageFragment.class.getSimpleName();
    /**
     * Backing lists for the three adapters. The click handlers look up tapped positions here, so
     * each list must hold the rows its adapter was last given.
     */
    private List<VideoInfoBean> crossList = new ArrayList<>();
    private List<VideoInfoBean> latestList = new ArrayList<>();
    private List<VideoInfoBean> hottestList = new ArrayList<>();
    //分页相关
    private static final String SECTION_STRING = "fragment_string";
    /**
     * Paging state shared by all three requests. pageIndex starts at 1 and no method in this class
     * changes it, so each request asks for the first pageSize (10) rows. total and totalPage are
     * set from the server total on page 1, and loadFlag is set true after each accepted response.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    private int totalPage = 1;
    private boolean loadFlag = true;
    private HomePageAdapter adapter;
    private LatestAdapter latestAdapter;
    private HottestAdapter hottestAdapter;
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.txtLatestMore)
    TextView txtLatestMore;
    @BindView(R.id.imageVideoS)
    ImageView imageVideoS;

    public HomePageFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a new fragment each time and stores content under SECTION_STRING in its arguments.
     */
    public static HomePageFragment newInstance(String content) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, content);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Lazily creates the shared fragment with double-checked locking. The outer null test skips
     * the lock once the fragment exists. The inner test stops two threads that both saw null from
     * each creating one. This fragment carries no arguments.
     */
    public static HomePageFragment getInstance() {
        if (instance == null) {
            synchronized (HomePageFragment.class) {
                if (instance == null) {
                    instance = new HomePageFragment();
                }
            }
        }

        return instance;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching, since the caller attaches the view, then binds the @BindView
        // fields and the @OnClick handler. Those fields stay null until this runs, so initView
        // must come after it.
        view = inflater.inflate(R.layout.home_page_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the top bar for the status bar before the lists are built.
        StatusBarUtil.setMyBarHeight(topBar,getContext());
        initView();
    }

    /**
     * Each init step sets up its list and then sends its own request. The three responses arrive
     * independently and can come back in any order.
     */
    private void initView() {
        initFormCross();
        initLatest();
        initHottest();
    }

    /**
     * 人气绣花推荐
     */
    private void initFormCross() {
        // A horizontal, non-reversed row. Focus and nested scrolling are turned off, so the row
        // does not take focus and scrolls along with its container instead of on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        adapter = new HomePageAdapter(getActivity(), crossList);
        wholeView.setLayoutManager(layoutManager);
        wholeView.setAdapter(adapter);
        wholeView.setFocusable(false);
        wholeView.setNestedScrollingEnabled(false);
        // Unlike the grids, this handler opens CourseDetailActivity with no VIP check. sourceId is
        // the fixed category id rather than the item's video id, and the tapped position goes as a
        // string under mPosition.
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            VideoInfoBean item = crossList.get(position);
            intent.putExtra("sourceId", "3136");
            intent.putExtra("sourceUrl", item.getLink());
            intent.putExtra("coverImage", item.getCoverImage());
            intent.putExtra("sourceTitle", item.getTitle());
            intent.putExtra("sourceKeywords", item.getKeywords());
            intent.putExtra("sourceDuration", item.getDuration());
            intent.putExtra("mPosition", String.valueOf(position));
            startActivity(intent);
        });
        setFormCross("3136");
    }

    /**
     * 最新绣花推荐
     */
    private void initLatest() {
        // Two columns. The adapter starts with the empty latestList, which the first response
        // later replaces.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        latestAdapter = new LatestAdapter(getActivity(), latestList);
        latestView.setLayoutManager(gridLayoutManager);
        latestView.setAdapter(latestAdapter);
        latestView.setFocusable(false);
        latestView.setNestedScrollingEnabled(false);
        latestAdapter.setOnItemClickListener(position -> {
            // Non-VIP users are sent to the membership screen only while the pay flag is on. With
            // the flag off, everyone goes straight to the detail screen. For example, isVipUser
            // false with the pay flag true opens MembershipCenterActivity, and isVipUser true
            // always opens DetailActivity.
            if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                startActivity(new Intent(getContext(), MembershipCenterActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                VideoInfoBean item = latestList.get(position);
                intent.putExtra("sourceId", item.getVideoId());
                intent.putExtra("sourceUrl", item.getLink());
                intent.putExtra("coverImage", item.getCoverImage());
                intent.putExtra("sourceTitle", item.getTitle());
                intent.putExtra("sourceKeywords", item.getKeywords());
                intent.putExtra("sourceDuration", item.getDuration());
                startActivity(intent);
            }
        });
        setLatest("3137");
    }

    /**
     * 热门课程
     */
    private void initHottest() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        hottestAdapter = new HottestAdapter(getActivity(), hottestList);
        hottestView.setLayoutManager(gridLayoutManager);
        hottestView.setAdapter(hottestAdapter);
        hottestView.setFocusable(false);
        hottestView.setNestedScrollingEnabled(false);
        // Uses the same VIP and pay-flag gate as the latest grid, but reads the item from
        // hottestList.
        hottestAdapter.setOnItemClickListener(position -> {
            if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                startActivity(new Intent(getContext(), MembershipCenterActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                VideoInfoBean item = hottestList.get(position);
                intent.putExtra("sourceId", item.getVideoId());
                intent.putExtra("sourceUrl", item.getLink());
                intent.putExtra("coverImage", item.getCoverImage());
                intent.putExtra("sourceTitle", item.getTitle());
                intent.putExtra("sourceKeywords", item.getKeywords());
                intent.putExtra("sourceDuration", item.getDuration());
                startActivity(intent);
            }
        });
        setHottest("3133");
    }

    // 业务请求
    private void setFormCross(String categoryId) {
        // Sends one page request for the category, with pageSize and pageIndex passed as strings
        // and videoType 0 and orderBy 1 fixed. The try only covers building and sending the
        // request. The callback runs later, so exceptions thrown inside it are not caught here.
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("cross_stitch");
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setVideoType("0");
            reqVideoBean.setOrderBy("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure is only logged. The list keeps what it already shows,
                    // which is empty on first load.
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Unwraps the raw body first. The parsed bean is used only when ResponseUtils
                    // accepts the body and the code field is "0". Any other response leaves the
                    // list and the paging fields untouched.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal())) {
                                if (pageIndex == 1) {
                                    total = Integer.valueOf(respVideoBean.getTotal());
                                    // Ceiling division: a total of 25 with pageSize 10 gives 25/10
                                    // = 2, plus 1 for the remainder 5, so totalPage is 3. A total
                                    // of 20 gives exactly 2. A non-numeric total makes
                                    // Integer.valueOf throw here, outside the surrounding try.
                                    totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                                }
                            }
                            loadFlag = true;
                            if (respVideoBean.getRows() != null) {
                                if (pageIndex == 1) {
                                    // Page 1 replaces the list reference with the response rows,
                                    // so later clicks index the new items. Later pages append to
                                    // both the list and the adapter. A null rows field leaves both
                                    // as they were.
                                    crossList = respVideoBean.getRows();
                                    adapter.updateData(respVideoBean.getRows());
                                } else {
                                    crossList.addAll(respVideoBean.getRows());
                                    adapter.addData(respVideoBean.getRows());
                                }
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 业务请求
    private void setLatest(String categoryId) {
        // Follows the same request and parsing steps as setFormCross, but fills latestList and
        // latestAdapter.
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("cross_stitch");
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setVideoType("0");
            reqVideoBean.setOrderBy("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal())) {
                                if (pageIndex == 1) {
                                    total = Integer.valueOf(respVideoBean.getTotal());
                                    totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                                }
                            }
                            loadFlag = true;
                            if (respVideoBean.getRows() != null) {
                                if (pageIndex == 1) {
                                    latestList = respVideoBean.getRows();
                                    latestAdapter.updateData(respVideoBean.getRows());
                                } else {
                                    latestList.addAll(respVideoBean.getRows());
                                    latestAdapter.addData(respVideoBean.getRows());
                                }
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 业务请求
    private void setHottest(String categoryId) {
        // Follows the same steps as setFormCross but fills hottestList and hottestAdapter. Like
        // the other two, it writes the shared total and totalPage, so whichever page-1 response
        // arrives last sets them.
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("cross_stitch");
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setVideoType("0");
            reqVideoBean.setOrderBy("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal())) {
                                if (pageIndex == 1) {
                                    total = Integer.valueOf(respVideoBean.getTotal());
                                    totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                                }
                            }
                            loadFlag = true;
                            if (respVideoBean.getRows() != null) {
                                if (pageIndex == 1) {
                                    hottestList = respVideoBean.getRows();
                                    hottestAdapter.updateData(respVideoBean.getRows());
                                } else {
                                    hottestList.addAll(respVideoBean.getRows());
                                    hottestAdapter.addData(respVideoBean.getRows());
                                }
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the static reference only when it points at this fragment. Destroying a fragment
     * built by newInstance then leaves the shared one in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // The singleton is let go with its destroyed views; getInstance makes a new one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        super.onResume();
    }

    /**
     * Attached to imageVideoS by the binding class through a debouncing listener. The id check
     * means any other view routed here opens nothing.
     */
    @OnClick({R.id.imageVideoS})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageVideoS) {
            // Uses the same VIP and pay-flag gate as the grids. Otherwise it opens the detail
            // screen with only a fixed sourceId, and no URL, title or cover extras.
            if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                startActivity(new Intent(getContext(), MembershipCenterActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("sourceId", "323664");
                startActivity(intent);
            }

        }
    }
}
