/*
 * Wraps the Umeng social SDK for two flows: sharing a web page, and signing in with WeChat. The
 * WeChat flow starts in wechatLogin, which fetches the WeChat profile, then calls checkExist,
 * which builds a JSON payload, RSA-encrypts it with an embedded public key and asks the server
 * whether the account is bound. The reply is AES-decrypted with the same secretKey the caller
 * supplied. A bound account is saved by sava, and then getUserType routes to the
 * identity-selection screen, the home screen or a one-login code dialog; an unbound one opens the
 * WeChat binding screen. Outcomes are reported through toasts and screen changes, not return
 * values.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.cydetec.foreman.JiGuang.OneLogin;
import com.cydetec.foreman.MainActivity;
import com.cydetec.foreman.biz_home.activity.AccountTypeSelectActivity;
import com.cydetec.foreman.biz_personal.activity.BindWechatActivity;
import com.cydetec.foreman.biz_personal.activity.OneLoginCodeActivity;
import com.cydetec.foreman.infrastructure.base.Constants;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.dialog.oneLoginingDialog;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CommonObj;
import com.cydetec.foreman.model.LoginNewResultData;
import com.cydetec.foreman.model.LoginResult;
import com.cydetec.foreman.model.annotation.WechatLoginResultBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享的帮助类
 */
public class ShareUtil {

    /**
     * 分享网页
     */
    public static void share(Activity activity, String content, String title, String description, int resId, SHARE_MEDIA... platform) {
        // Thumbnail from a drawable resource: a null url means only the resource id can set the
        // thumb.
        share(activity, content, title, description, resId, null, platform);
    }

    public static void share(Activity activity, String content, String title, String description, String url, SHARE_MEDIA... platform) {
        // Thumbnail from a URL: logo 0 skips the resource thumb, so only the url can set it.
        share(activity, content, title, description, 0, url, platform);
    }

    /**
     * Both branches build the same UMWeb and differ only in which platforms the share panel lists.
     * Example: content "42" shares the fixed base URL with "42" appended.
     */
    public static void share(Activity activity, String content, String title, String description, int logo, String url, SHARE_MEDIA... platform) {
        // A call with no platform arguments passes an empty array, not null, so the WEIXIN/QQ
        // default here is used only when null is passed explicitly.
        if (platform == null) {
            UMWeb web = new UMWeb("https://share.example/" + content);
            web.setTitle(title);
            if (logo != 0)
                web.setThumb(new UMImage(activity, logo));
            // When both logo and url are given, the url thumb is set second and replaces the
            // resource thumb.
            if (!StringUtil.isEmpty(url))
                web.setThumb(new UMImage(activity, url));
            web.setDescription(description);
            // open() shows the share panel; the listener only turns the result, error or cancel
            // into a toast.
            new ShareAction(activity)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtil.showToast("分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtil.showToast("分享错误");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtil.showToast("分享取消");
                        }
                    }).open();
        } else {
            UMWeb web = new UMWeb("https://share.example/" + content);
            web.setTitle(title);
            if (logo != 0)
                web.setThumb(new UMImage(activity, logo));
            if (!StringUtil.isEmpty(url))
                web.setThumb(new UMImage(activity, url));
            web.setDescription(description);
            // Same panel, limited to the platforms the caller passed.
            new ShareAction(activity)
                    .withMedia(web)
                    .setDisplayList(platform)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtil.showToast("分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtil.showToast("分享错误");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtil.showToast("分享取消");
                        }
                    }).open();
        }

    }


    /**
     * 微信登录
     *
     * @param activity activity
     */
    public static void loginByWeChat(final Activity activity) {
        UMShareAPI.get(activity);
    }


    /**
     * 微信登录,判断是否绑定电话号码
     *
     * @param activity activity
     */
    public static void wechatLogin(final Activity activity, String secretKey, String szImei) {
        // Single-element arrays let the anonymous listener store profile values, because captured
        // locals must be effectively final.
        final String[] id = new String[1];
        final String[] name = new String[1];
        final int[] gender = new int[1];
        final String[] photo = new String[1];
        final UMShareAPI umShareAPI = UMShareAPI.get(activity);


        // The profile arrives asynchronously in onComplete, so this method returns before any
        // login work is done.
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                name[0] = map.get("name");
                String genderstr = map.get("gender");
                id[0] = map.get("uid");
                LogUtil.d("id", name[0]);
                LogUtil.d("name", name[0]);
                LogUtil.d("gender", genderstr);

                try {
                    // The gender field may be numeric or text. Example: "1" gives 1; when parsing
                    // fails, "男" gives 0 and any other text, such as "女", gives 1.
                    gender[0] = Integer.parseInt(genderstr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    gender[0] = genderstr.equals("男")? 0: 1;
                }

                photo[0] = map.get("iconurl");
                // Passes the collected profile to the server check, with the caller's secretKey
                // and device identifier.
                ShareUtil.checkExist(name[0], gender[0], photo[0], id[0], secretKey, activity, szImei);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Authorization failures are only logged; the user sees nothing, and a cancel does
                // nothing either.
                LogUtil.e(getClass().getSimpleName(), throwable.getLocalizedMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }


    /**
     * 检查是否绑定过手机
     *
     * @param name     name
     * @param gender   性别
     * @param photo    头像
     * @param openId   openId
     * @param activity 上下文
     */
    static void checkExist(String name, int gender, String photo, String openId, final String secretKey, final Activity activity, String szImei) {
        // Fields of the encrypted request; type is fixed at 6 and timestamp is the current time in
        // milliseconds.
        JSONObject weChatLoginBean = new JSONObject();
        try {
            weChatLoginBean.put("nickname", name);
            weChatLoginBean.put("openId", openId);
            weChatLoginBean.put("secretStr", secretKey);
            weChatLoginBean.put("timestamp", System.currentTimeMillis());
            weChatLoginBean.put("uuId", szImei);
            weChatLoginBean.put("type", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON text is encrypted with this embedded Base64 public key before it is sent.
        String encode = RSAUtil.encrypt("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsFql++V2+DFKXIGOZc7W6QCCouzTum/K\ndncyVSOpO6UI3ZU6z/xRc5Rz+zLvdbPqvQIiuCt0FS1eoUyCWEIZVMiPv+lr4uFAyOLufkdqSvCC\nxU3tKbwp12kcWHjIT7BNboCMocv6BueLsS7C/5NDVYDD8CLEmIXSCmAx/ObEOFW7MUJkKTtG/YhB\ndW+oMDAfTRI4OSzIU2pb7QmyCtXYlFDzlUlqqz+0FfFRsNzLTDijIsZwZHLh/RjcTvchTE40kx7w\nua89g3eVxugAlAWHVDihuEG5bUGdmz6EOase1tq9IWUKNxkW/vo03deSEefG7YEA5ax5WnuvJsPE\nDqClmwIDAQAB",
                weChatLoginBean.toString());

        // The photo URL travels next to the encrypted payload rather than inside it.
        NetWork.checkWechatLoginBindPhone(encode, photo, new Observer<BaseResult<LoginResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<LoginResult> loginResultBaseResult) {
                // Code 0 is success and any other code shows the server's message; a success with
                // an empty obj does nothing.
                if (loginResultBaseResult.getCode() == 0) {
                    if (!StringUtil.isEmpty(loginResultBaseResult.getData().obj)) {
                        String jsonObject = null;
                        //decrypt
                        try {
                            // Decrypts with the same secretKey sent in the request. If this
                            // throws, jsonObject stays null, Gson returns null for it, and the
                            // check below shows the error toast.
                            jsonObject = Aes.aesDecrypt(loginResultBaseResult.getData().obj, secretKey);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        WechatLoginResultBean wechatLoginResultBean = new Gson().fromJson(jsonObject, WechatLoginResultBean.class);

                        // A missing user shows the error toast but does not by itself end the
                        // flow; user data is saved only when present.
                        if (wechatLoginResultBean == null || (wechatLoginResultBean.user == null)) {
                            ToastUtil.showToast("登录出错，请重新登录");
                        } else sava(wechatLoginResultBean.user, secretKey);
                        // Stops when nothing was parsed, or when a registered result has no user.
                        // A null user with isRegister other than 1 still reaches the binding
                        // screen.
                        if (wechatLoginResultBean == null || (wechatLoginResultBean.user == null && wechatLoginResultBean.isRegister == 1)) return;
                        // isRegister 1 continues to the account-type lookup; any other value opens
                        // BindWechatActivity with the WeChat nickname, gender, avatar and openId.
                        if (wechatLoginResultBean.isRegister == 1) {
                            getUserType(activity, wechatLoginResultBean, szImei);

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("nickName", name);
                            bundle.putInt("gender", gender);
                            bundle.putString("avatar", photo);
                            bundle.putString("uid", openId);
                            activity.startActivity(new Intent(activity, BindWechatActivity.class).putExtras(bundle));
                        }

                    }
                } else {
                    ToastUtil.showToast(loginResultBaseResult.getMsg());
                }
            }

            // A network failure here shows a toast to the user.
            @Override
            public void onError(Throwable e) {
                ToastUtil.show(activity, "网络连接失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Copies the signed-in user into SettingsUtil and static fields and registers the id with
     * Umeng analytics. getUserType reads SettingsUtil.getUserId(), so this must run before it.
     */
    static void sava(LoginNewResultData userBean, String secretKey) {
        MobclickAgent.onProfileSignIn(String.valueOf(userBean.id));
        // Keeps the session secretKey globally in Constants.SECRET_DATA.
        Constants.SECRET_DATA = secretKey;
        SettingsUtil.setAvatar(userBean.avatar);
        SettingsUtil.setCategory(userBean.category);
        SettingsUtil.setCity(userBean.city);
        SettingsUtil.setMainAccountId(userBean.mainAccountId);
        SettingsUtil.setName(userBean.name);
        SettingsUtil.setNickName(userBean.nickname);
        SettingsUtil.setPhone(userBean.phone);
        SettingsUtil.setTrueName(userBean.truename);
        SettingsUtil.setUserId(userBean.id);
        SettingsUtil.setRemark(userBean.remark);
        SettingsUtil.setIsWechat(userBean.weChat);
        SettingsUtil.setUserCode(userBean.userCode);
        // The stored password is replaced only when the server sent a non-empty one, so an earlier
        // value otherwise survives.
        if (!StringUtil.isEmpty(userBean.password))
            SettingsUtil.setPassword(userBean.password);
        SaveInfo.rememberToken = userBean.rememberToken;

    }

    /**
     * Looks up the account type of the user saved by sava and picks the next screen from the
     * returned obj.
     */
    private static void getUserType(final Activity activity, final WechatLoginResultBean wechatLoginResultBean, String szImei) {

        NetWork.getUserType(SettingsUtil.getUserId(),
                new Observer<BaseResult<CommonObj>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<CommonObj> homeUserTypeBaseResult) {
                        if (homeUserTypeBaseResult.getCode() == 0 && homeUserTypeBaseResult.getData() != null
                                && homeUserTypeBaseResult.getData().obj != null) {
                            // obj "0" opens the identity-selection screen; any other value is
                            // treated as the account type.
                            if ("0".equals(homeUserTypeBaseResult.getData().obj)) {
                                //跳转选择身份界面
                                activity.startActivity(new Intent(activity, AccountTypeSelectActivity.class));
                            } else {
                                // Writes the returned type only when it differs from the saved
                                // one.
                                if (!SettingsUtil.getAccountType().equals(homeUserTypeBaseResult.getData().obj)) {
                                    SettingsUtil.setAccountType(homeUserTypeBaseResult.getData().obj);
                                }

                                // isNewUuID 0 passes the device identifier to OneLogin.setOneLogin
                                // and opens the home screen at position 0. Any other value shows a
                                // dialog whose confirm button opens OneLoginCodeActivity with the
                                // user's phone; user is non-null here because checkExist returns
                                // early for a registered result without a user.
                                if (wechatLoginResultBean.isNewUuID == 0) {
                                    //进入首页
                                    OneLogin.setOneLogin(activity, szImei);
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("position", 0);
                                    activity.startActivity(intent);
                                    ToastUtil.showToast("登陆成功");
                                } else {
                                    oneLoginingDialog loginingDialog = oneLoginingDialog.createBuilder(activity);
                                    loginingDialog.setSureOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(activity, OneLoginCodeActivity.class);
                                            intent.putExtra("phone", wechatLoginResultBean.user.phone);
                                            Log.e("phone", wechatLoginResultBean.user.phone);
                                            activity.startActivity(intent);
                                        }
                                    });
                                    loginingDialog.show();
                                }
                            }
                        } else {
                            // A non-zero code, or missing data or obj, shows the server message.
                            ToastUtil.show(activity, homeUserTypeBaseResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(activity, "网络连接失败，请检查网络设置");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
