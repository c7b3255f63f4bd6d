/*
 * Keeps one process-wide OkHttp WebSocket, serializes request beans to JSON text, and routes
 * gzip-compressed binary replies to RxJava emitters stored in a static map keyed by reply type.
 * Each subscription to a request Observable registers its emitter before the text is sent, and
 * onMessage looks the emitter up again by the key it reads from the reply. A volatile state field
 * is shared by caller, listener and timer threads. Server pings reset an 11-second heartbeat
 * timeout, and a timeout or failure schedules a reconnect 4 seconds later. Cached authorization
 * requests are replayed each time a socket opens.
 */
package app.socket;

import android.text.TextUtils;
import android.util.Log;

import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.websocket.bean.SocketInOutRequest;
import com.fenlatro.websocket.bean.SocketMessageRequest;
import com.fenlatro.websocket.bean.SocketNoticeRequest;
import com.fenlatro.websocket.bean.SocketRequestBean;

import app.core.base.AccountManager;
import app.ads.AppConfig;
import app.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理WebSocket
 */
public class WebSocketManager {
    private static final String TAG = "WebSocketManage";
    //monitor  发布消息监控
    public static final HashMap<String, ObservableEmitter<BaseEntity>> callbacks = new HashMap<>();
    /**
     * Filled only by cacheRequest, under the single key "reqauthorization", so a newer
     * authorization request overwrites the older one; nothing in this class removes it.
     */
    public static final Map<String, String> cachedRequests = new HashMap<>();
    /**
     * Created lazily by getInstance; the constructor is public, so other instances can exist
     * outside it.
     */
    public static WebSocketManager instance;
    /**
     * Re-read from AccountManager at the start of every request builder, not cached between calls.
     */
    public Account account;

    public WebSocket webSocket;
    public Gson gson;
    public ConnectionCallback connectionCallback;
    // 连接状态：0 未连接，1 连接中，2 已连接，3 连接失败，4 正在关闭
    public volatile int state = 0;
    /**
     * Pending 4-second reconnect; scheduleReconnect keeps at most one.
     */
    public Disposable reconnectTimer;
    public Disposable pingTimeoutTimer; // 定时器：用于检测心跳包是否超时
    public SocketListener socketListener;
    public final String url;
    public OkHttpClient client;
    /**
     * True once onDisconnected has been reported. onOpen clears it and calls onConnected, so each
     * disconnect is reported once per cycle.
     */
    public boolean callbackNotified = false;

    public WebSocketManager() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Null fields of request beans are written as JSON null instead of being left out.
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();

        // The URL is read once here; later changes in AppConfig reach only a new instance.
        url = AppConfig.getWsUrl();
    }

    public static HashMap getCallbacks() {
        return callbacks;
    }

    public static Map getCachedRequests() {
        return cachedRequests;
    }

    private static void putCallback(String key, ObservableEmitter<BaseEntity> e) {
        synchronized (callbacks) {
            callbacks.put(key, e);
        }
    }

    private static ObservableEmitter<BaseEntity> getCallback(String key) {
        synchronized (callbacks) {
            return callbacks.get(key);
        }
    }

    private static void removeCallback(String key, ObservableEmitter<BaseEntity> e) {
        synchronized (callbacks) {
            // The identity check stops a disposed older subscriber from removing the emitter that
            // replaced it under the same key.
            if (callbacks.get(key) == e) {
                callbacks.remove(key);
            }
        }
    }

    /**
     * Locks on the class object, the same monitor that clearWebSocket uses; connect() and isStale
     * lock on the instance instead.
     */
    public static synchronized WebSocketManager getInstance() {
        if (instance == null) {
            instance = new WebSocketManager();
        }
        return instance;
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    // Connect to the WebSocket server
    public synchronized void connect() {
        if (state != 2 && state != 1) {
            if (client == null) {
                client = new OkHttpClient();
            }
            // A leftover socket, for example after sendText reset the state to 0, is cancelled
            // first; clearWebSocket nulls the field, so the recursive connect() takes the other
            // branch and goes only one level deep.
            if (webSocket == null) {
                // Set before the socket exists so later connect() calls are skipped until this
                // attempt opens or fails.
                state = 1;
                Request request = new Request.Builder().url(url).build();
                if (socketListener == null) {
                    socketListener = new SocketListener();
                }
                // One listener serves every socket this manager creates; close and failure
                // events from earlier sockets are ignored.
                webSocket = client.newWebSocket(request, socketListener);
            } else {
                clearWebSocket();
                connect();
            }
        }
    }

    /**
     * Needs a logged-in account with a numeric innerAccount, or the exception is thrown here
     * rather than through the Observable. BigDecimal accepts "12.0" as 12, and intValue drops any
     * fraction, so "12.9" also gives 12.
     */
    public Observable<BaseEntity> unsubscribeMessage(String roomid) {
        account = AccountManager.getInstance().getAccount();
        SocketMessageRequest socketMessageRequest = new SocketMessageRequest();
        socketMessageRequest.setUnsub("message");
        socketMessageRequest.userid = Integer.parseInt(account.innerAccount);
        socketMessageRequest.roomid = new BigDecimal(roomid).intValue();
        return send(socketMessageRequest);
    }

    //关闭心跳超时的定时任务
    public final void cancelPingTimeout() {
        if (pingTimeoutTimer != null) {
            pingTimeoutTimer.dispose();
            pingTimeoutTimer = null;
        }
    }

    /**
     * Sends nothing itself. It listens under "authorization2", which onMessage feeds whenever a
     * reply resolves to "authorization", so it must be subscribed before that reply arrives.
     */
    public Observable<BaseEntity> waitForAuthorization() {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) {
                putCallback("authorization2", e);
                e.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        removeCallback("authorization2", e);
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> subscribeMessages(String roomid) {
        account = AccountManager.getInstance().getAccount();
        SocketNoticeRequest socketNoticeRequest = new SocketNoticeRequest();
        socketNoticeRequest.setSub("message");
        socketNoticeRequest.userid = Integer.parseInt(account.innerAccount);
        // The room id goes out as the given string, unlike joinRoom and the message builders,
        // which convert it to an int.
        socketNoticeRequest.roomid = roomid;
        socketNoticeRequest.items= "danmu,dashang,talk,pk,dianzan,gouwu,hongbao,jiejin,jinbo,jinyan,liu,liwu,tangguo,tiren";
        return send(socketNoticeRequest);
    }

    public Observable<BaseEntity> subscribeNotice(String roomid) {
        account = AccountManager.getInstance().getAccount();
        SocketNoticeRequest socketNoticeRequest = new SocketNoticeRequest();
        socketNoticeRequest.setSub("notice");
        socketNoticeRequest.userid = Integer.parseInt(account.innerAccount);
        socketNoticeRequest.roomid = roomid;
        return send(socketNoticeRequest);
    }

    //开启心跳超时检测定时任务
    public final void startPingTimeout() {
        if (pingTimeoutTimer != null) {
            pingTimeoutTimer.dispose();
            pingTimeoutTimer = null;
        }

        // Each server ping restarts this countdown, so a gap of more than 11 seconds between pings
        // counts as a dead link. The consumer runs on an RxJava scheduler thread, not on the
        // socket listener's thread.
        pingTimeoutTimer = Observable.timer(11, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // 超时，重连
                Log.i(TAG, "------> 判断链接心跳超时了----");
                // Drops any pending reconnect so that only the one scheduled below runs.
                if (reconnectTimer != null) {
                    reconnectTimer.dispose();
                }
                cancelPingTimeout();
                // State 3 lets the coming connect() go ahead.
                state = 3;
                clearWebSocket();
                scheduleReconnect();
            }
        });
    }

    public void scheduleReconnect() {
        if (reconnectTimer != null) {
            reconnectTimer.dispose();
            reconnectTimer = null;
        }
        // Disposing the earlier timer first means repeated failures within 4 seconds push the
        // attempt back instead of stacking attempts.
        reconnectTimer = Observable.timer(4, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Does nothing if another path already reached state 1 or 2.
                connect();
                if (reconnectTimer != null) {
                    reconnectTimer.dispose();
                    reconnectTimer = null;
                }
            }
        });
    }

    public final void clearWebSocket() {
        synchronized (WebSocketManager.class) {
            // Cancels the old socket and drops the reference.
            if (webSocket != null) {
                // cancel releases the socket at once without a close handshake. Because the field
                // is nulled next, later events from this socket count as stale in the listener.
                webSocket.cancel();
            }
            webSocket = null;
        }
    }

    /**
     * Example: {"req":"authorization","userid":5} is stored under "reqauthorization". Other req
     * values, a missing req and invalid JSON are ignored without error.
     */
    public final void cacheRequest(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("req")) {
                String req = jsonObject.getString("req");
                if (req.equals("authorization")) {
                    cachedRequests.put("req" + req, json);
                }
            }
        } catch (JSONException e) {
            return;
        }
    }

    public Observable<BaseEntity> authorize(String token) {
        account = AccountManager.getInstance().getAccount();
        SocketRequestBean socketRequestBean = new SocketRequestBean();
        socketRequestBean.setReq("authorization");
        // The only builder that accepts a missing account; it sends userid 0 instead.
        if (account != null) {
            socketRequestBean.userid= Integer.parseInt(account.innerAccount);
        } else {
            socketRequestBean.userid = 0;
        }
        socketRequestBean.token = token;
        return send(socketRequestBean);
    }

    /**
     * reqType is sent as given, so send() registers the reply callback under that same type.
     */
    public Observable<BaseEntity> joinRoom(String roomid, @SocketRequestBean.ReqType String reqType, int role) {
        account = AccountManager.getInstance().getAccount();
        SocketInOutRequest socketInOutRequest = new SocketInOutRequest();
        socketInOutRequest.setReq(reqType);
        socketInOutRequest.userid = Integer.parseInt(account.innerAccount);
        socketInOutRequest.roomid = new BigDecimal(roomid).intValue();
        socketInOutRequest.role = role;
        return send(socketInOutRequest);
    }

    public Observable<BaseEntity> sendChatMessage(String roomid, @SocketRequestBean.MsgType String msgType, String content) {
        account = AccountManager.getInstance().getAccount();
        SocketMessageRequest socketMessageRequest = new SocketMessageRequest();
        socketMessageRequest.setMsg(msgType);
        socketMessageRequest.userid = Integer.parseInt(account.innerAccount);
        socketMessageRequest.roomid = new BigDecimal(roomid).intValue();
        socketMessageRequest.content = content;
        socketMessageRequest.msgid = new BigDecimal(roomid).intValue();
        return send(socketMessageRequest);
    }

    /**
     * Logs only the length, never the content.
     */
    public void sendText(String msg) {
        Log.d(TAG, "sendMsg, length=" + (msg == null ? 0 : msg.length()));
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        boolean send = false;
        if (webSocket != null && state == 2) {
            // send returns false when the socket can no longer take the message; one immediate
            // retry follows.
            send = webSocket.send(msg);
            //webSocket.send()这个发送有可能失败，则重新走一遍连接逻辑
            if (!send) {
                if (webSocket != null) {
                    send = webSocket.send(msg);
                }
            }
            if (!send) {
                // Resetting to 0 before connect() keeps the stale 2 from making connect() skip.
                // Only authorization requests survive in the cache for replay on the next open.
                state = 0;
                cacheRequest(msg);
                clearWebSocket();
                connect();
            }
        } else {
            // Not connected: a non-authorization message is not kept by cacheRequest, so it is not
            // delivered on this path.
            cacheRequest(msg);
            connect();
        }
    }


    /**
     * Lazy: nothing is sent until subscription, and each subscription sends again on an io thread.
     * The emitter is registered before sending so a fast reply finds it. A request whose type is
     * null is sent with no callback, so its reply has no emitter to go to.
     */
    public final Observable<BaseEntity> send(SocketRequestBean request) {
        return Observable.create(new ObservableOnSubscribe<BaseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity> e) {
                String req = request.getType();
                if (req != null) {
                    putCallback(req, e);
                    e.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            removeCallback(req, e);
                        }
                    });
                }
                sendText(gson.toJson(request));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * onDisconnected comes from onClosed or onFailure; onConnected comes only from onOpen after a
     * reported disconnect while a cached request exists.
     */
    public interface ConnectionCallback {
        void onConnected();

        void onDisconnected();
    }

    public class SocketListener extends WebSocketListener {
        private boolean isStale(WebSocket socket) {
            synchronized (WebSocketManager.this) {
                // Any socket other than the one currently stored counts as stale, including every
                // socket after clearWebSocket has nulled the field.
                return socket != WebSocketManager.this.webSocket;
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.i(TAG, "onOpen....");
            // connect() may not have stored the socket yet, and the requests replayed below need it
            WebSocketManager.this.webSocket = webSocket;
            state = 2;

            // The heartbeat watch starts on open, so a server that sends no ping within 11 seconds
            // causes a reconnect.
            startPingTimeout();
            if (getCachedRequests().size() > 0) {
                // Without cached requests, onConnected is not called and callbackNotified stays
                // set.
                if (null != connectionCallback && callbackNotified) {
                    callbackNotified = false;
                    connectionCallback.onConnected();
                }
                //连接成功后发送未发出的消息
                Iterator<Map.Entry<String, String>> iterator = getCachedRequests().entrySet().iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    Log.d(TAG, "重新 订阅或请求：" + index + entry.getKey());
                    // The state is already 2, so sendText writes directly to the new socket; the
                    // authorization request is re-sent on every open.
                    sendText(entry.getValue());
                    index++;
                }
            } else {
                Log.i(TAG, "mOnConnecteList....空的");
            }
        }


        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Log.i(TAG, "Closed: " + code + " " + reason);
            if (isStale(webSocket)) {
                return;
            }
            // Unlike onFailure, a clean close schedules no reconnect; the next sendText or
            // connect() call opens a new socket.
            state = 0;
            if (connectionCallback != null && !callbackNotified) {
                callbackNotified = true;
                connectionCallback.onDisconnected();
            }

            clearWebSocket();
            cancelPingTimeout();
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Log.i(TAG, "Closing: " + code + " " + reason);
            if (isStale(webSocket)) {
                return;
            }
            // Answers a close started by the server with code 1000. State 4 makes a later
            // onFailure skip the reconnect, though onDisconnected is still reported.
            state = 4;
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.i(TAG, "onFailure...." + t);
            if (isStale(webSocket)) {
                return;
            }
            if (connectionCallback != null && !callbackNotified) {
                callbackNotified = true;
                connectionCallback.onDisconnected();
            }
            if (state == 4) {// 主动关闭，则不进行重连
                return;
            }
            state = 3;
            t.printStackTrace();
            // 发生错误时，我们清理web对象，并在延迟后初试重新连接
            // 这确保我们在启动新连接尝试之前完全清理了旧的web
            clearWebSocket();
            scheduleReconnect();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Text frames are only logged and never reach a callback.
            Log.i(TAG, "Receiving text: " + text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            //解压并出来数据成String
            state = 2;
            if (null == bytes) {
                return;
            }
            byte[] b = bytes.toByteArray();
            String s = GzipUtils.gunzip(b);
            if (s == null) {
                return;
            }
            try {
                JSONObject resultjson = new JSONObject(s);
                if (resultjson.has("ping")) {
                    // 服务器ping的内容,返回服务器的ping,保持连接,重新设置定时任务
                    try {
                        startPingTimeout();
                    } catch (Exception e) {
                    }
                    JSONObject pongObj = new JSONObject();
                    // Echoes the value: {"ping":12345} is answered with {"pong":12345} on the same
                    // socket.
                    long ping = resultjson.getLong("ping");
                    pongObj.put("pong", ping);
                    webSocket.send(pongObj.toString());
                } else {
                    LogUtils.debug(TAG, s);
                    String resultStr = null;
                    // Routing key priority is rep, ch, msg, subbed, then "danmu" as the fallback.
                    // For example, {"ch":"roomnum"} is sent to the emitter registered under
                    // "inroom".
                    if (resultjson.has("rep")) {
                        resultStr = resultjson.getString("rep");
                    } else if (resultjson.has("ch")) {
                        resultStr = resultjson.getString("ch");
                    } else if (resultjson.has("msg")) {
                        resultStr = resultjson.getString("msg");
                    } else if (resultjson.has("subbed")) {
                        resultStr = resultjson.getString("subbed");
                    } else {
                        resultStr = "danmu";
                    }
                    Emitter success = getCallback(resultStr);
                    if (resultStr.equals("roomnum")) {
                        success = getCallback("inroom");
                    }
                    Emitter authorizeSuccess = null;
                    if (resultStr.equals("authorization")) {
                        authorizeSuccess = getCallback("authorization2");
                    }
                    BaseEntity baseEntity = new BaseEntity();
                    // A status reply carries no data. If status is not "ok", err-code and err-msg
                    // must both be present, or getString throws and the reply is dropped in the
                    // catch below.
                    if (resultjson.has("status")) {
                        String status = resultjson.getString("status");
                        if ("ok".equals(status)) {
                            baseEntity.setStatus(1);
                        } else {
                            baseEntity.setStatus(0);
                            String errcode = resultjson.getString("err-code");
                            String errmsg = resultjson.getString("err-msg");
                            baseEntity.setInfo(errmsg);
                        }
                    } else {
                        baseEntity.setStatus(1);
                        // The same text is parsed again with Gson, so data is a Gson JsonElement
                        // tree, not an org.json object.
                        JsonElement json = new JsonParser().parse(s);
                        baseEntity.setData(json);
                    }
                    // Emitters are never completed, so a subscriber gets every later reply with
                    // the same key until it is disposed or a newer subscription replaces it.
                    if (success != null) {
                        success.onNext(baseEntity);
                    } else {
                        LogUtils.debug("logN", resultStr + "回调是空的");
                    }
                    // An authorization reply reaches both the "authorization" subscriber and the
                    // one from waitForAuthorization.
                    if (null != authorizeSuccess) {
                        authorizeSuccess.onNext(baseEntity);
                    }
                }
            } catch (Exception jsonException) {
                // A parse error or missing field only logs its message; no emitter receives an
                // error.
                LogUtils.debug(TAG, jsonException.getMessage());
            }
        }
    }
}
