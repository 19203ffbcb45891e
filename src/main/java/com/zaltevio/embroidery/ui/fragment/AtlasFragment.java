/*
 * Builds the home screen: an auto-looping banner fed by the remote ad list, and a two-column
 * staggered grid of pictures read from the app's assets. onViewCreated sizes the top bar, then
 * setBannerList sends the ad request for "index_banner". It calls inBanner at once, which sets the
 * banner up over imageTemp while that list is still empty on a first load. When the response
 * arrives it refills imageTemp and hands it to the banner again. initView then sets up the grid,
 * fills it from the image_cross asset folder, and makes each tap open CrossStitchActivity with the
 * tapped picture.
 */
package com.zaltevio.embroidery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.ui.activity.CrossStitchActivity;
import com.zaltevio.embroidery.ui.adapter.ImageTitleAdapter;
import com.zaltevio.embroidery.ui.adapter.StaggeredGridAdapter;
import com.zaltevio.embroidery.ui.bean.DataBean;
import com.zaltevio.embroidery.ui.bean.HeadPortraitBean;
import com.zaltevio.embroidery.util.AssetsUtils;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zaltevio.embroidery.util.StatusBarUtil;
import com.zaltevio.embroidery.view.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.request.RequestGetAdList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页
 */
public class AtlasFragment extends BaseFragment {

    private View view;
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.atlasView)
    RecyclerView atlasView;
    private static final String SECTION_STRING = "fragment_string";
    private static String TAG = "AtlasFragment";

    /**
     * The one list behind the banner: inBanner gives it to the adapter, the response callback
     * clears and refills it, and the click listener indexes it by page.
     */
    private List<DataBean> imageTemp = new ArrayList<>();  //轮播图数据
    private List<AdMaterialBean> otherList = new ArrayList<>();  //轮播图数据（临时）
    private List<AdMaterialBean> bannerList = new ArrayList<>();  //轮播图数据（临时）
    private List<Object> imageUrlData = new ArrayList<>();  //轮播图数据
    private List<HeadPortraitBean> atlasList = new ArrayList<>();  //图集数据
    private StaggeredGridAdapter adapter;
    private StaggeredGridAdapter staggeredGridAdapter;

    /**
     * The text goes into the arguments Bundle, which Android keeps when it recreates the fragment.
     */
    public static AtlasFragment newInstance(String string) {
        AtlasFragment fragment = new AtlasFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, string);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.atlas_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setMyBarHeight(topBar, getContext());
        setBannerList("index_banner");
        initView();
    }

    // 加载轮播图数据
    public void setBannerList(String code) {
        try {
            ReqGetAdListBean reqGetAdListBean = new ReqGetAdListBean();
            reqGetAdListBean.setCode(code);
            reqGetAdListBean.setAppId("cross_stitch");
            // Falls back to "Umeng" when no channel has been saved.
            String channelNumber = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            reqGetAdListBean.setChannelNumber(channelNumber);
            reqGetAdListBean.setAppCode("1.0.4");

            // Asynchronous: the callback fills imageTemp later, while inBanner below runs
            // immediately with the list as it is.
            RequestGetAdList.getData(reqGetAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e("dev_logger==" + TAG + "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespAdBean respAdBean = new Gson().fromJson(realResponse, RespAdBean.class);
                        // Only a reply that passes ResponseUtils.isSuccess and carries code "0",
                        // data and a non-empty list changes the banner. Any other reply, or an
                        // error, leaves imageTemp as it was, which is empty on a first load.
                        if (respAdBean != null && "0".equals(respAdBean.getCode()) && respAdBean.getData() != null) {
                            AdBean adBean = respAdBean.getData();
                            if (adBean.getDataList() != null && adBean.getDataList().size() > 0) {
                                bannerList = adBean.getDataList();
                                // The items replace those of an earlier load, as when the view
                                // is made again.
                                imageTemp.clear();

                                for (AdMaterialBean item : bannerList) {
                                    // A null or non-numeric duration gives view type 0.
                                    int viewType = 0;
                                    try {
                                        // For example, a duration of "3" gives view type 3, while
                                        // "2.5" fails to parse and keeps 0.
                                        viewType = Integer.parseInt(item.getDuration());
                                    } catch (NumberFormatException e) {
                                        Log.d(TAG, "setBannerList: " + e.getMessage());
                                    }
                                    DataBean dataBean = new DataBean(item.getCoverImage(), item.getTitle(), item.getViews(), item.getMaterialDesc(), item.getLink(), viewType);
                                    imageTemp.add(dataBean);
                                }
                                // imageTemp is the list the adapter was given in inBanner, so
                                // clearing it, refilling it and passing it back here shows the new
                                // pages.
                                banner.setDatas(imageTemp);
                            }
                        }
                    }
                }
            });
            inBanner();
        } catch (Exception e) {
            Log.d(TAG, "setBannerList: "+e.getMessage());
            e.printStackTrace();
        }
    }

    // 轮播图加载
    private void inBanner() {
        imageUrlData.add(R.drawable.banner);   //轮播图
        // Looks up the same id that ButterKnife already bound, so the field still points at that
        // view.
        banner = view.findViewById(R.id.banner);
        banner.isAutoLoop(true);
        // Each page shows for 2000 ms, and the slide to the next page takes 500 ms.
        banner.setLoopTime(2000);
        banner.setScrollTime(500);
        banner.setAdapter(new ImageTitleAdapter(getContext(), imageTemp));
        banner.setIndicator(new CircleIndicator(getContext()), false);
        banner.setBannerGalleryEffect(7, 8);//值越大放大倍数越大
        banner.setIndicatorSelectedColorRes(R.color.main_color);
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));//指示器的坐标
        //用LifecycleOwner绑定
        banner.addBannerLifecycleObserver(getViewLifecycleOwner());
        banner.start();
        //添加轮播点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes imageTemp, which holds the banner's pages in the same order.
                int viewType = imageTemp.get(position).getViewType();
            }
        });
    }


    private void initView() {
        //设置瀑布流，列数为2，垂直排布
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        atlasView.setLayoutManager(layoutManager);
        staggeredGridAdapter = new StaggeredGridAdapter(getContext(), atlasList);
        atlasView.setAdapter(staggeredGridAdapter);
        atlasView.setFocusable(false);
        // With focus and nested scrolling off, the grid neither takes focus on load nor passes its
        // scroll moves to a nested-scrolling parent.
        atlasView.setNestedScrollingEnabled(false);
        // The handler reads the atlasList field at tap time, so it sees the list setAssetsImg put
        // there. The position is sent as a string; for example, 4 becomes "4".
        staggeredGridAdapter.setOnItemClickListener((position) -> {
            Intent intent = new Intent(getContext(), CrossStitchActivity.class);
            intent.putExtra("image", atlasList.get(position).getCoverImage());
            intent.putExtra("position", position + "");
            startActivity(intent);
        });
        setAssetsImg();
    }

    // 在Assets文件加载本地图片
    private void setAssetsImg() {
        List<HeadPortraitBean> list = AssetsUtils.getAssetsImg(getContext(), "image_cross");
        // Replacing the field keeps the click handler indexing the same list just passed to the
        // adapter; without it, every tap would index the empty starting list.
        atlasList = list;
        staggeredGridAdapter.updateData(list);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only logs; the banner is tied to the view lifecycle through the observer added in
        // inBanner.
        Log.d(TAG, "onResume ---");
        super.onResume();
    }
}
