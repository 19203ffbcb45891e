/*
 * Shows one cross-stitch image from the app's asset set, chosen by the "position" string extra,
 * and offers sharing, a full-screen view and saving to the gallery. onCreate binds the views, then
 * initView loads the asset list into atlasList. Every click handler parses mPosition again and
 * indexes that same list, so the extra must be a valid integer index into it. Saving first asks
 * for write-storage permission. setImageCode then writes a JPEG: from API 29 through MediaStore
 * via saveSignImage, and below that directly into a DCIM path followed by a media scan. Sharing
 * sends the same bitmap to the share panel.
 */
package com.zaltevio.embroidery.ui.activity;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.ui.bean.HeadPortraitBean;
import com.zaltevio.embroidery.util.AssetsUtils;
import com.zaltevio.embroidery.util.PermissionUtilss;
import com.zaltevio.embroidery.util.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zsxf.framework.pay.InitPayConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CrossStitchActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "CrossStitchActivity";
    private static final String SECTION_STRING = "fragment_string";
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.linShare)
    LinearLayout linShare;
    @BindView(R.id.linLargeImage)
    LinearLayout linLargeImage;
    @BindView(R.id.linPreservation)
    LinearLayout linPreservation;
    @BindView(R.id.imageCross)
    ImageView imageCross;

    /**
     * Raw "position" extra. It is parsed with Integer.parseInt at each use, so a null or
     * non-numeric value throws NumberFormatException there.
     */
    private String mPosition;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    /**
     * Starts empty and is replaced in initView, so any index into it before initView runs throws
     * IndexOutOfBoundsException.
     */
    private List<HeadPortraitBean> atlasList = new ArrayList<>();

    private CustomDialog customDialogs;

    private String imgCross;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏为亮色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)//根据系统的夜间模式切换状态栏字体颜色和导航栏颜色
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The content view must be set before ButterKnife.bind, because the binding searches the
        // decor view for the ids.
        setContentView(R.layout.activity_cross_stitch);
        ButterKnife.bind(this);
        //设置状态栏
        StatusBarUtil.setMyBarHeight(topBar, this);
        imgCross = getIntent().getStringExtra("image");
        mPosition = getIntent().getStringExtra("position");
        // The share row shows only when both flags are true. For example, WX_INIT_FLAG true with
        // QQ_INIT_FLAG false hides it.
        if (InitPayConfig.WX_INIT_FLAG && InitPayConfig.QQ_INIT_FLAG) {
            linShare.setVisibility(View.VISIBLE);
        } else {
            linShare.setVisibility(View.GONE);
        }
        initView();
    }


    private void initView() {
        // Reloads the whole "image_cross" asset set. The position extra then selects one entry,
        // e.g. "3" shows the fourth image.
        atlasList = AssetsUtils.getAssetsImg(this, "image_cross");
        int position = Integer.parseInt(mPosition);
        if (atlasList.get(position).getBitmap() != null) {
            imageCross.setImageBitmap(atlasList.get(position).getBitmap());
        } else {
            // With no bitmap at that index, a bundled banner drawable is shown instead. The share,
            // view and save actions still read the null bitmap from atlasList, not the drawable.
            Glide.with(this).load(R.drawable.banner).into(imageCross);
        }
    }


    /**
     * The view ids listed here match the ones the binding class attaches listeners to, and the
     * switch below picks the action by id.
     */
    @OnClick({R.id.imageBack, R.id.linShare, R.id.linLargeImage, R.id.linPreservation})
    @Override
    public void onClick(View v) {
        // The position is parsed before the switch for every case, so mPosition must hold an
        // integer for any click to work, back included.
        int position = Integer.parseInt(mPosition);
        switch (v.getId()) {
            case R.id.imageBack:
                // Finishes the activity, running a shared-element return transition if one was set
                // up.
                supportFinishAfterTransition();
                break;
            case R.id.linShare:
                initShare(atlasList.get(position).getBitmap());
                break;
            case R.id.linLargeImage:
                setLargeImage();
                break;
            case R.id.linPreservation:
                verifyStoragePermissions(position);
                break;
        }
    }


    private void verifyStoragePermissions(int position) {
        try {
            // Only WRITE_EXTERNAL_STORAGE is requested. The save runs only inside the allow
            // callback, and only when granted is true.
            PermissionUtilss.check(this, "当前功能需要访问媒体权限，用于保存图片，是否申请？", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "denied_storage", true, new PermissionUtilss.PermissionListener() {
                @Override
                public void allow(boolean granted) {
                    if (granted) {
                        WaitDialog.show(CrossStitchActivity.this, "保存中...");
                        // The name is the current epoch milliseconds plus ".jpg", so two saves a
                        // millisecond or more apart get different names.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        // The save runs synchronously on this callback's thread, so the wait
                        // dialog is dismissed as soon as it returns. A false result shows no
                        // message.
                        boolean saved = setImageCode(position, fileName);
                        WaitDialog.dismiss();
                        if (saved) {
                            Toast.makeText(CrossStitchActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown by the permission check are printed and not passed on.
            e.printStackTrace();
        }
    }

    /**
     * Saves the bitmap at the given atlasList index as a JPEG named fileName, and returns true
     * only when the write succeeded.
     */
    public boolean setImageCode(int position, String fileName) {
        Bitmap bitmap = atlasList.get(position).getBitmap();
        Log.d(TAG, "setImageCode: " + bitmap);
        String brand = Build.BRAND;
        String fileImageName = null;
        // The "xiaomi" brand match is case-sensitive, while the "Huawei" match ignores case. Both
        // go to DCIM/Camera; every other brand writes to the DCIM root. This path is used only
        // below API 29.
        if (brand.equals("xiaomi")) {
            fileImageName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else if (brand.equalsIgnoreCase("Huawei")) {
            fileImageName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {
            fileImageName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        Log.d(TAG, "fileName--" + fileImageName);

        // From API 29 the image goes through MediaStore, and true is returned only when
        // saveSignImage wrote it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return !saveSignImage(fileName, bitmap).isEmpty();
        } else {
            File file = new File(fileImageName);
            if (file.exists()) {
                // Any existing file with the same name is removed first, so the new image takes
                // its place.
                file.delete();
            }
            // 建立文件输出流
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // 向文件写入图片
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                    outputStream.flush();
                    outputStream.close();
                    // 将图片插入媒体库
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        // 最后获取到图片的URI的值
                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        if (uri != null) {
                            File shareFile = UriUtils.uri2File(uri);
                            shareFile.getPath();
                        }
                    } else {
                        // Has the media store scan the written file so the gallery lists it.
                        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
                    }
                } else {
                    return false;
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // Reached only after a successful compress and the insert or scan step.
            return true;
        }

    }

    /**
     * Inserts a JPEG (quality 90) through MediaStore and returns its resolved file path. Returns
     * "" when the insert gives no URI, the stream does not open, the compression fails or anything
     * throws.
     */
    public String saveSignImage(String fileName, Bitmap bitmap) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            // From API 29 the RELATIVE_PATH "DCIM/" places the file in the shared DCIM folder.
            // Below that, DATA is set to the public Pictures directory path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            } else {
                values.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                // try-with-resources closes the stream even when compress fails and the method
                // returns early.
                try (OutputStream outputStream = this.getContentResolver().openOutputStream(uri)) {
                    if (outputStream == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                        return "";
                    }
                    outputStream.flush();
                    outputStream.close();
                }
                // setImageCode only checks that this path is non-empty, so any exception here,
                // including one in the conversion, turns into "" and counts as a failed save.
                File shareFile = UriUtils.uri2File(uri);
                return shareFile.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void initShare(Bitmap bitmap) {
        // A null bitmap, such as an entry that fell back to the banner in initView, shows a
        // failure tip instead of opening the panel.
        if (bitmap != null) {
            UMImage image = new UMImage(this, bitmap);//bitmap文件
            // The image is set as its own thumbnail. The panel then offers QQ, QZone, WeChat and
            // WeChat Moments.
            image.setThumb(image);
            new ShareAction(this)
                    .withText("分享")
                    .withMedia(image)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .open();
        } else {
            TipDialog.show(this, "分享失败", 1, 1);
        }
    }

    /**
     * All four callbacks are empty, so the result of sharing, including errors and cancels, has no
     * effect on this screen.
     */
    UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {


        }
    };


    private void setLargeImage() {
        int position = Integer.parseInt(mPosition);
        // Opens a full-screen viewer on the selected bitmap, loaded through Glide, with imageCross
        // as the view it opens from.
        ImageViewer.load(atlasList.get(position).getBitmap())
                .imageLoader(new GlideImageLoader())
                .start(this, imageCross);
    }

}
