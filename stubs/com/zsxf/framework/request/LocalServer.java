package com.zsxf.framework.request;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Replacement for the framework's backend server (com.zsxf.framework and its server are not
 * served): answers the request classes in the app's process. What the server holds comes from
 * zsxf-server.json in stubs/; what it learns (users, devices, orders) is kept in the preferences
 * file "zsxf_server", as a server keeps it across app starts. Each answer is a JSON body with
 * "code" ("0" on success) and "msg", computed from the request and handed to the callback later on
 * the main thread, as a network answer would be; a request without a field it needs gets onError.
 */
public final class LocalServer {
    private static final Gson GSON = new Gson();
    private static JsonObject data;

    private LocalServer() {
    }

    public static void post(String path, Object request, StringCallback callback) {
        JsonObject query = GSON.toJsonTree(request).getAsJsonObject();
        new Handler(Looper.getMainLooper()).post(() -> {
            String body;
            try {
                body = GSON.toJson(answer(path, query));
            } catch (RuntimeException e) {
                callback.onError(null, e, 0);
                return;
            }
            callback.onResponse(body, 0);
        });
    }

    static JsonObject answer(String path, JsonObject q) {
        JsonObject db = data();
        switch (path) {
            case "video/list":
                return page(where(db.getAsJsonArray("videos"), "categoryId", need(q, "categoryId")), q);
            case "video/ext":
                return page(where(db.getAsJsonArray("related"), "videoId", need(q, "videoId")), q);
            case "video/bilibili": {
                JsonElement url = db.getAsJsonObject("bilibili").get(need(q, "link"));
                return url == null ? fail("1", "无法解析的视频地址") : ok(url);
            }
            case "ad/list": {
                JsonArray list = where(db.getAsJsonArray("ads"), "code", need(q, "code"));
                if (list.size() == 0) {
                    return fail("1", "没有该广告位");
                }
                JsonObject ad = new JsonObject();
                ad.add("dataList", list);
                return ok(ad);
            }
            case "ad/plat": {
                JsonArray list = where(where(db.getAsJsonArray("platAds"), "adPosition", need(q, "adPosition")),
                        "adType", need(q, "adType"));
                return list.size() == 0 ? fail("1", "该位置没有广告") : ok(list.get(0));
            }
            case "product/list":
                return ok(db.get("products"));
            case "config":
                return ok(db.get("config"));
            case "version/latest":
                return ok(db.get("version"));
            case "order/paid":
                return page(db.getAsJsonArray("paidOrders"), q);
            case "order/create":
                return createOrder(db, q);
            case "user/login":
                return login(need(q, "userName"));
            case "user/info": {
                JsonObject user = users().getAsJsonObject(need(q, "token"));
                return user == null ? fail("401", "登录已失效，请重新登录") : ok(user);
            }
            case "user/logoff": {
                JsonObject users = users();
                if (users.remove(need(q, "token")) == null) {
                    return fail("401", "登录已失效，请重新登录");
                }
                save("users", users);
                return ok(null);
            }
            case "device/add": {
                JsonArray devices = state("devices", "[]").getAsJsonArray();
                JsonElement deviceId = GSON.toJsonTree(need(q, "deviceId"));
                if (!devices.contains(deviceId)) {
                    devices.add(deviceId);
                    save("devices", devices);
                }
                return ok(null);
            }
            default:
                throw new IllegalArgumentException("no such request: " + path);
        }
    }

    private static JsonObject createOrder(JsonObject db, JsonObject q) {
        if (!users().has(need(q, "token"))) {
            return fail("401", "登录已失效，请重新登录");
        }
        if (where(db.getAsJsonArray("products"), "productId", need(q, "productId")).size() == 0) {
            return fail("1", "该产品已下架");
        }
        // The order is only created: a pay channel has to take the payment, and the stand-ins for
        // the channels take none, so no order here is ever paid.
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", "EM" + System.currentTimeMillis());
        order.addProperty("prepayid", UUID.randomUUID().toString());
        order.addProperty("payDomain", "pay.example");
        order.addProperty("mwebUrl", "");
        JsonObject stored = order.deepCopy();
        stored.add("token", q.get("token"));
        stored.add("productId", q.get("productId"));
        stored.addProperty("payType", q.has("payType") ? q.get("payType").getAsInt() : 0);
        stored.addProperty("status", "unpaid");
        JsonArray orders = state("orders", "[]").getAsJsonArray();
        orders.add(stored);
        save("orders", orders);
        return ok(order);
    }

    private static JsonObject login(String userName) {
        JsonObject users = users();
        for (String token : users.keySet()) {
            if (userName.equals(users.getAsJsonObject(token).get("userName").getAsString())) {
                return ok(GSON.toJsonTree(token));
            }
        }
        // A new user is no member until an order of theirs is paid.
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject user = new JsonObject();
        user.addProperty("userName", userName);
        user.addProperty("avatar", "");
        user.addProperty("userType", "0");
        user.addProperty("endDate", "");
        users.add(token, user);
        save("users", users);
        return ok(GSON.toJsonTree(token));
    }

    private static String need(JsonObject q, String field) {
        JsonElement value = q.get(field);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            throw new IllegalArgumentException("missing " + field);
        }
        return value.getAsString();
    }

    private static JsonArray where(JsonArray rows, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            if (value.equals(row.getAsJsonObject().get(field).getAsString())) {
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject page(JsonArray rows, JsonObject q) {
        int index = q.has("pageIndex") ? q.get("pageIndex").getAsInt() : 1;
        int size = q.has("pageSize") ? q.get("pageSize").getAsInt() : 10;
        if (index < 1 || size < 1) {
            throw new IllegalArgumentException("bad page " + index + "/" + size);
        }
        JsonArray pageRows = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            pageRows.add(rows.get(i));
        }
        JsonObject body = ok(null);
        body.addProperty("total", String.valueOf(rows.size()));
        body.add("rows", pageRows);
        return body;
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject body = fail("0", "success");
        if (payload != null) {
            body.add("data", payload);
        }
        return body;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return body;
    }

    private static JsonObject users() {
        return state("users", "{}").getAsJsonObject();
    }

    private static JsonElement state(String key, String empty) {
        return JsonParser.parseString(SPUtils.getInstance("zsxf_server").getString(key, empty));
    }

    private static void save(String key, JsonElement value) {
        SPUtils.getInstance("zsxf_server").put(key, GSON.toJson(value));
    }

    private static synchronized JsonObject data() {
        if (data == null) {
            data = JsonParser.parseReader(new InputStreamReader(
                    LocalServer.class.getResourceAsStream("/zsxf-server.json"), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        }
        return data;
    }
}
