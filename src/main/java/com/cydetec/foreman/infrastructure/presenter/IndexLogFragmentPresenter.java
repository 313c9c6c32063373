/*
 * Loads one page of site logs for a user and reshapes it into IndexLogInfo entries, one per site,
 * each holding its own list of log entries. The request passes the user id, a fixed "100" and the
 * page through NetWork.getLogList. A true flag maps the nested lists and calls success; an
 * exception during mapping or a network error calls fail. A false flag produces no callback at
 * all.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_log.fragment.IndexLogFragment;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.IndexLogBean;
import com.cydetec.foreman.model.IndexLogInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IndexLogFragmentPresenter extends BasePresenter<IndexLogFragment> {
    /***
     * 获取工地日志数据
     * @param userId
     * @param page
     */
    public void getInfo(String userId, String page){
        // The second argument is always the string "100"; only the user id and page vary between
        // calls.
        NetWork.getLogList(userId, "100", page, new Observer<IndexLogBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IndexLogBean result) {
                if (getContext() != null) {
                    // The loading dialog is not hidden on this path, only in onError.
                    try {
                        if (result.isResultFlag()) {
                            List<IndexLogBean.DataBean.ListBeanX> listBeanXList = result.getData().getList();
                            List<IndexLogInfo> datas = new ArrayList<>();
                            // Two nested loops: for example, two sites with three and one log
                            // entries give two IndexLogInfo items whose log lists hold three and
                            // one entries.
                            for(int i=0;i<listBeanXList.size();i++) {  //总共n个工地
                                int orderId = listBeanXList.get(i).getId();
                                String decoration = StringUtil.getString(listBeanXList.get(i).getDecoration());
                                String address = StringUtil.getString(listBeanXList.get(i).getAddress());
                                double projectAmount = listBeanXList.get(i).getProjectAmount();
                                List<IndexLogBean.DataBean.ListBeanX.ListBean> listBean = listBeanXList.get(i).getList();
                                ArrayList<IndexLogInfo.logList> loglist = new ArrayList<>();
                                // Each log keeps its creation time, yes-or-no status and id, in
                                // server order.
                                for(int j=0; j<listBean.size();j++){
                                    String uploadDate = listBean.get(j).getCreateTime();
                                    String status = listBean.get(j).getYesOrNo();
                                    int logId = listBean.get(j).getId();
                                    IndexLogInfo.logList mWorkLog = new IndexLogInfo.logList(uploadDate,status,logId);
                                    loglist.add(mWorkLog);
                                }
                                IndexLogInfo indexLogInfo = new IndexLogInfo(orderId,decoration,address,projectAmount,loglist);
                                datas.add(indexLogInfo);
                            }
                            // Reached only when the flag is true; a false flag falls through with
                            // neither success nor fail.
                            getContext().success(datas);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A null list or other mapping failure ends here, so the fragment still
                        // gets a fail callback.
                        getContext().fail();
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                if (getContext() != null) {
                    // Errors hide the dialog and then call fail.
                    getContext().hideLoadingDialog();
                    getContext().fail();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
