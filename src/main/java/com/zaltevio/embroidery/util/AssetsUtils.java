package com.zaltevio.embroidery.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zaltevio.embroidery.ui.bean.HeadPortraitBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssetsUtils {

    /**
     * The pictures of an assets folder in name order, each with its bitmap.
     */
    public static List<HeadPortraitBean> getAssetsImg(Context context, String folder) {
        List<HeadPortraitBean> list = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            // Sorting makes the order follow the names rather than the order in which the asset
            // manager lists them.
            Arrays.sort(names);
            for (String name : names) {
                String path = folder + "/" + name;
                try (InputStream in = context.getAssets().open(path)) {
                    // decodeStream returns null for a file it cannot decode, and such an entry is
                    // still added, with a null bitmap.
                    list.add(new HeadPortraitBean(BitmapFactory.decodeStream(in), "file:///android_asset/" + path));
                }
            }
        } catch (IOException e) {
            // An IOException from the listing or from any open ends the whole scan; the pictures
            // read before it are still returned.
            Log.d("AssetsUtils", "getAssetsImg: " + e.getMessage());
        }
        return list;
    }
}
