/*
 * Tests of local data helpers and list adapters, run on bare activities rather than the app's
 * screens. They cover seeded comments and likes, download records selected and deleted through the
 * collection adapter, music setting defaults, the bitmap memory cache, Bilibili link resolution,
 * and several adapters' binding and click reporting. shown places an adapter in a RecyclerView
 * with a linear layout so its rows get bound, and row, icon and text read views out of a bound
 * row. videos builds VideoInfoBean lists from JSON, so each test gives only the fields it needs.
 */
package com.zaltevio.embroidery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltevio.embroidery.entity.BaseMapper;
import com.zaltevio.embroidery.entity.CategoryBean;
import com.zaltevio.embroidery.entity.CommentBean;
import com.zaltevio.embroidery.entity.DownloadRecord;
import com.zaltevio.embroidery.ui.adapter.MyCollectionAdapter;
import com.zaltevio.embroidery.ui.adapter.SixthAdapter;
import com.zaltevio.embroidery.ui.adapter.ThirdAdapter;
import com.zaltevio.embroidery.ui.adapter.TodayAdapter;
import com.zaltevio.embroidery.ui.adapter.VideoAdapter;
import com.zaltevio.embroidery.ui.adapter.WoodenDialogAdapter;
import com.zaltevio.embroidery.ui.bean.MusicBeanUtils;
import com.zaltevio.embroidery.ui.bean.WeatherBean;
import com.zaltevio.embroidery.util.CommentDataUtil;
import com.zaltevio.embroidery.util.bilibiliUtil;
import com.zaltevio.embroidery.util.bitmapurl.MemoryCacheUtils;
import com.zsxf.framework.bean.VideoInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalDataTest extends AppTest {

    private static List<VideoInfoBean> videos(String json) {
        // The anonymous TypeToken subclass keeps the generic List<VideoInfoBean> type, so Gson
        // builds VideoInfoBean elements rather than plain maps.
        return new Gson().fromJson(json, new TypeToken<List<VideoInfoBean>>() { }.getType());
    }

    /**
     * Shows the adapter's rows in a list on a plain screen.
     */
    private static RecyclerView shown(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list becomes the activity's content before idle, so a layout pass binds the visible
        // rows; without this, findViewHolderForAdapterPosition finds no rows.
        activity.setContentView(list);
        idle();
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static int icon(RecyclerView list, int position) {
        // Gives the resource id the select icon's drawable was created from, so tests compare it
        // with the checked and unchecked mipmaps.
        return shadowOf(((ImageView) row(list, position, R.id.imageSelect)).getDrawable()).getCreatedFromResId();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void commentsAreSeededFoundByCategoryAndLiked() {
        // After insert seeds the comments, category 1808 has 9 of them, none by 网友16; that name
        // leads category 1666 instead.
        CommentDataUtil.insert();
        List<CommentBean> comments = CommentDataUtil.findAll("1808");
        assertEquals(9, comments.size());
        for (CommentBean comment : comments) {
            assertFalse("网友16".equals(comment.getName()));
        }
        assertEquals("网友16", CommentDataUtil.findAll("1666").get(0).getName());

        // A comment is not liked until update marks it. exists is also false for an id that was
        // never stored.
        Long id = comments.get(3).getId();
        assertFalse(CommentDataUtil.exists(id));
        CommentDataUtil.update(id, true);
        assertTrue(CommentDataUtil.exists(id));
        assertFalse(CommentDataUtil.exists(99999L));
    }

    @Test
    public void deletingTheSelectedRecordsLeavesTheRest() {
        // Three records are stored; the first and third get selected, so only 图二 should remain.
        for (String title : Arrays.asList("图一", "图二", "图三")) {
            App.getDaoSession().insert(new DownloadRecord(null, "", title));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyCollectionAdapter adapter = new MyCollectionAdapter(activity, activity, BaseMapper.findByType());
        RecyclerView list = shown(adapter);
        // Selection is turned on with updateData(true) before the select boxes are clicked.
        adapter.updateData(true);
        idle();
        click(row(list, 0, R.id.linSelect));
        click(row(list, 2, R.id.linSelect));
        // A row tap draws the list again, and the checks stay as the user left them.
        click(row(list, 1, R.id.templet_item_container));
        // After the redraw, rows 0 and 2 are still checked and row 1 is not.
        assertEquals(R.mipmap.collection_select, icon(list, 0));
        assertEquals(R.mipmap.collection_unchecked, icon(list, 1));
        // delSelect removes the checked records from the store and the list and clears selection.
        // One record is left, shown unchecked at position 0.
        adapter.delSelect();
        idle();
        assertEquals(1, BaseMapper.findByType().size());
        assertEquals(1, adapter.getItemCount());
        assertEquals("图二", text(list, 0, R.id.item_templet_title));
        assertFalse(adapter.isSelect());
        assertEquals(R.mipmap.collection_unchecked, icon(list, 0));

        // Selecting all and deleting empties the store.
        adapter.selectAll(true);
        adapter.delSelect();
        assertTrue(BaseMapper.findByType().isEmpty());
    }

    @Test
    public void recordsAddedToAListThatStartedEmptyCanBeSelected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyCollectionAdapter adapter = new MyCollectionAdapter(activity, activity, new ArrayList<>());
        RecyclerView list = shown(adapter);
        App.getDaoSession().insert(new DownloadRecord(null, "", "图一"));
        // The adapter started with an empty list and gains its record through addData; selecting
        // that row must still mark the adapter as selecting.
        adapter.addData(BaseMapper.findByType());
        adapter.updateData(true);
        idle();
        click(row(list, 0, R.id.linSelect));
        assertTrue(adapter.isSelect());
    }

    @Test
    public void musicSettingsAreKeptWithTheirDefaultsAndBitmapsCached() {
        // Defaults before anything is stored: title 咚, time 800, progress 3.
        assertEquals("咚", MusicBeanUtils.getTitle());
        assertEquals(800, MusicBeanUtils.getTime());
        assertEquals(3, MusicBeanUtils.getTimeProgress());
        MusicBeanUtils.setTitle("木鱼");
        MusicBeanUtils.setTime(1200);
        assertEquals("木鱼", MusicBeanUtils.getTitle());
        assertEquals(1200, MusicBeanUtils.getTime());

        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The bitmap is stored through an instance and read through the static getter, and the
        // same object comes back.
        new MemoryCacheUtils().setBitmapToMemory("cover", bitmap);
        assertSame(bitmap, MemoryCacheUtils.getBitmapFromMemory("cover"));
    }

    @Test
    public void bilibiliLinksAreResolvedIntoTheMapAndTheFirstOnePlays() {
        List<DataSource> played = new ArrayList<>();
        playableOnWifi(played);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String link = "https://www.bilibili.com/video/BV1Zx411c7Em";
        List<VideoInfoBean> list = videos("[{\"author\":\"bilibili\",\"sourceLink\":\"" + link + "\"},"
                + "{\"author\":\"zaltevio\",\"link\":\"https://media.example/embroidery/1.mp4\"}]");
        Map<String, String> urlMap = new HashMap<>();
        // Only the entry authored by bilibili is resolved into urlMap, keyed by its page link.
        // Here that entry is first, and its resolved address is what plays.
        new bilibiliUtil().updateBiliData(activity, list, urlMap, true, new VideoView(activity, null), 0);
        idle();
        assertEquals("https://media.example/bilibili/BV1Zx411c7Em.mp4", urlMap.get(link));
        assertEquals(1, urlMap.size());
        assertEquals(DataSource.toDataSource("https://media.example/bilibili/BV1Zx411c7Em.mp4"), played.get(0));

        // Each entry's own author decides whether its link is resolved.
        list = videos("[{\"author\":\"zaltevio\",\"link\":\"https://media.example/embroidery/1.mp4\","
                + "\"sourceLink\":\"https://www.example.com/own/1\"},{\"author\":\"bilibili\",\"sourceLink\":\"" + link + "\"}]");
        // urlMap is cleared so the size check counts only this call. The zaltevio entry has a
        // sourceLink but is not resolved; it plays its own link.
        urlMap.clear();
        new bilibiliUtil().updateBiliData(activity, list, urlMap, true, new VideoView(activity, null), 0);
        idle();
        assertEquals(DataSource.toDataSource("https://media.example/embroidery/1.mp4"), played.get(1));
        assertEquals("https://media.example/bilibili/BV1Zx411c7Em.mp4", urlMap.get(link));
        assertEquals(1, urlMap.size());
    }

    @Test
    public void theAdaptersNoScreenUsesBindTheirRowsAndReportClicks() {
        // One slot per adapter, -1 until its listener fires. The final check expects positions 0,
        // 0, 1, 1, 1 in adapter order.
        int[] clicked = {-1, -1, -1, -1, -1};
        WeatherBean weather = new WeatherBean();
        weather.setAirQuality("优");
        TodayAdapter today = new TodayAdapter(R.layout.item_today_weather, new ArrayList<>(Arrays.asList(weather)));
        today.setOnItemClickListener((adapter, view, position) -> clicked[0] = position);
        RecyclerView list = shown(today);
        assertEquals("优", text(list, 0, R.id.txtAirQuality));
        click(list.findViewHolderForAdapterPosition(0).itemView);

        CategoryBean.RowsBean category = new CategoryBean.RowsBean();
        category.setCategoryName("苏绣");
        category.setDescription("针法细密");
        VideoAdapter videoAdapter = new VideoAdapter(Robolectric.buildActivity(Activity.class).get(),
                new ArrayList<>(Arrays.asList(category)));
        videoAdapter.setOnItemClickListener(position -> clicked[1] = position);
        list = shown(videoAdapter);
        assertEquals("苏绣", text(list, 0, R.id.videoName));
        assertEquals("针法细密", text(list, 0, R.id.textName));
        click(row(list, 0, R.id.linImproveSleep));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<VideoInfoBean> rows = videos("[{\"title\":\"木鱼\",\"duration\":\"01:00\"},{\"title\":\"钵\",\"duration\":\"02:00\"}]");
        WoodenDialogAdapter wooden = new WoodenDialogAdapter(activity, new ArrayList<>(rows));
        wooden.setOnItemClickListener(position -> clicked[2] = position);
        list = shown(wooden);
        assertEquals("钵", text(list, 1, R.id.textType));
        // In the wooden list, the first row hides its VIP mark and the second shows it.
        assertEquals(View.GONE, row(list, 0, R.id.imageVipF).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1, R.id.imageVipF).getVisibility());
        click(row(list, 1, R.id.ItemWoodenFish));

        ThirdAdapter third = new ThirdAdapter(activity, new ArrayList<>(rows));
        third.setOnItemClickListener(position -> clicked[3] = position);
        list = shown(third);
        assertEquals("02:00", text(list, 1, R.id.txtThirdType));
        click(row(list, 1, R.id.itemThird));

        SixthAdapter sixth = new SixthAdapter(activity, new ArrayList<>(rows));
        sixth.setOnItemClickListener(position -> clicked[4] = position);
        list = shown(sixth);
        assertEquals("木鱼", text(list, 0, R.id.txtSixthTitle));
        click(row(list, 1, R.id.itemSixth));

        // The arrays are compared as strings, so a failure shows every slot at once.
        assertEquals(Arrays.toString(new int[]{0, 0, 1, 1, 1}), Arrays.toString(clicked));
    }
}
