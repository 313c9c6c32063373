package com.cydetec.foreman.infrastructure.utils.update;

public class UpdateCallback {

    protected UpdateAppBean parseJson(UpdateAppBean updateAppBean) {
        //重写 自定义 后台返回数据 解析
        return updateAppBean;
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager, String update_log, boolean update_must) {
        //有新版本 在这里显示发现新版本提示框 ，用户可以选择更新 取消或者不更新
    }

    protected void onBefore() {
        //开始检查 这里开始检测是否有新版本
    }

    protected void onAfter() {
        //停止检查 这里停止检测是否有新版本
    }

    protected void noNewApp() {
        //没有新版本  这里显示没有新版本 或则干点别的事
    }
}
