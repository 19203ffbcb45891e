package com.zaltevio.embroidery;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.zaltevio.embroidery.entity.dao.DaoMaster;
import com.zaltevio.embroidery.entity.dao.DaoSession;
import com.zaltevio.embroidery.ui.dialog.AmDialog;

/**
 * The application: sets up the utilities and the local database, and holds the activity that
 * app-wide dialogs show on.
 */
public class App extends Application {
    /**
     * Set by MainActivity when it is created, and cleared when it is destroyed.
     */
    public static Activity main;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "embroidery.db").getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Shows the privacy consent on the main activity until the user has agreed once.
     */
    public static void initKZDialog() {
        AmDialog.showYsDialog(main, null);
    }

    public static void exitAPP() {
        if (main != null) {
            main.finishAffinity();
        }
    }
}
