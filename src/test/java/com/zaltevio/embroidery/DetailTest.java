/*
 * Robolectric tests of the video detail screen and its course variant. They cover the
 * related-video list, the current video's title and duration, starting playback, Bilibili rows
 * whose address must be resolved first, speed changes, and going back. Before each test, the
 * played list is handed to playableOnWifi, so each data source given to the player is recorded,
 * and lastPlayed reads the newest one. The shadow media player keeps whatever speed is set on it,
 * so the player's speed can be read back. Tests run with an 800dp screen height.
 */
package com.zaltevio.embroidery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.embroidery.entity.my_cache.VideoCacheView;
import com.zaltevio.embroidery.ui.activity.CourseDetailActivity;
import com.zaltevio.embroidery.ui.activity.DetailActivity;
import com.zaltevio.embroidery.view.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@Config(qualifiers = "h800dp", shadows = DetailTest.ShadowSpeedMediaPlayer.class)
public class DetailTest extends AppTest {
    /**
     * Filled in playback order, so its last entry is the newest source; it stays empty until
     * something plays.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void playable() {
        playableOnWifi(played);
    }

    private static DetailActivity open(String videoId) {
        return start(DetailActivity.class, new Intent().putExtra("sourceId", videoId));
    }

    private static String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static void tapRow(DetailActivity detail, int position) {
        RecyclerView rows = detail.findViewById(R.id.detail_rec_view);
        click(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Reads index size minus one, so it throws if nothing has played yet.
     */
    private DataSource lastPlayed() {
        return played.get(played.size() - 1);
    }

    @Test
    public void showsTheFirstRelatedVideoReadyToPlay() {
        // For id 323664 the list has 3 rows. The first row's title and its 09:00 duration show
        // with the cover and play button visible, but nothing plays until a tap.
        DetailActivity detail = open("323664");
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.detail_rec_view)).getAdapter().getItemCount());
        assertEquals("刺绣工具全介绍", text(detail, R.id.curr_video_title));
        assertEquals("09:00", text(detail, R.id.txtVideoTime));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.curr_video_img).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ic_play_btn).getVisibility());
        assertTrue(played.isEmpty());
    }

    @Test
    public void thePlayButtonStartsThePlayerWithItsAddress() {
        DetailActivity detail = open("323664");
        click(detail.findViewById(R.id.ic_play_btn));
        // The first row's own address is played, and the play button hides once playback starts.
        assertEquals(DataSource.toDataSource("https://media.example/embroidery/323664-1.mp4"), lastPlayed());
        assertEquals(View.GONE, detail.findViewById(R.id.ic_play_btn).getVisibility());
        assertEquals(VideoCacheView.STATE_PLAYING, ((VideoCacheView) detail.findViewById(R.id.dk_player)).getCurrentPlayState());
    }

    @Test
    public void aRowTapPlaysThatRowAndABilibiliRowItsResolvedAddress() {
        DetailActivity detail = open("323664");
        // Row 2 plays its own address. Row 1 is a Bilibili row, so the player is given the
        // resolved media address, not the page link.
        tapRow(detail, 2);
        assertEquals("描图与转印", text(detail, R.id.curr_video_title));
        assertEquals(DataSource.toDataSource("https://media.example/embroidery/323664-3.mp4"), lastPlayed());
        tapRow(detail, 1);
        assertEquals(DataSource.toDataSource("https://media.example/bilibili/BV1Zx411c7Em.mp4"), lastPlayed());
    }

    @Test
    public void aBilibiliRowWhoseAddressCannotBeResolvedIsAskedForAFewTimesThenReported() {
        DetailActivity detail = open("320109");
        RecyclerView rows = detail.findViewById(R.id.detail_rec_view);
        // The click is made with performClick so that queued tasks stay unrun until the loop below
        // steps them.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 100 tasks are run. If resolve requests kept coming, the looper would still be
        // busy at the cap and the isIdle assertion would fail, instead of the test never ending.
        for (int task = 0; task < 100 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
        assertTrue("the resolve requests stop", looper.isIdle());
        // After the requests stop, the user is told the address could not be resolved.
        assertEquals("无法解析的视频地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theControllersSpeedChoiceChangesThePlayersSpeed() {
        DetailActivity detail = open("323664");
        click(detail.findViewById(R.id.ic_play_btn));
        VideoCacheView player = detail.findViewById(R.id.dk_player);
        // One tap on the controller's speed text moves the speed from 1.0 to 1.25, which the
        // shadow player keeps.
        click(findText(player, "倍速"));
        assertEquals(1.25f, player.getSpeed(), 0.001f);
        // A MessageEvent posted on the default EventBus sets the speed directly; idle lets its
        // delivery run before the check.
        EventBus.getDefault().post(new MessageEvent(2.0f));
        idle();
        assertEquals(2.0f, player.getSpeed(), 0.001f);
    }

    @Test
    public void backFinishes() {
        DetailActivity detail = open("323664");
        click(detail.findViewById(R.id.imageBack));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aCourseListsItsCategoryAndOpensOnTheGivenVideo() {
        DetailActivity course = start(CourseDetailActivity.class,
                new Intent().putExtra("sourceId", "3136").putExtra("mPosition", "2"));
        assertEquals(6, ((RecyclerView) course.findViewById(R.id.detail_rec_view)).getAdapter().getItemCount());
        assertEquals("看懂十字绣图纸", text(course, R.id.curr_video_title));
        click(course.findViewById(R.id.ic_play_btn));
        assertEquals(DataSource.toDataSource("https://media.example/embroidery/320102.mp4"), lastPlayed());
    }

    /**
     * A media player that keeps its playback speed, as a device's does.
     */
    @Implements(MediaPlayer.class)
    public static class ShadowSpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Starts at speed 1.0 and holds whatever was set last, so getSpeed reads back the chosen
         * speed.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1.0f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }
}
