/*
 * Fetches three kinds of quote items for an owner order and passes them to the quote-manifest
 * view. selectQuoteItem, selectComprehensivePro and selectSoftDressPro each build their request
 * through HttpUtil's QuoteService, run it on the io scheduler and deliver on the Android main
 * thread. Each registers its subscription in one shared CompositeDisposable and has its own pair
 * of view callbacks. The Post callback receives a non-empty list. The Error callback receives the
 * server code on a false result flag, or -1 on a thrown error. unsubscribeDisposables disposes
 * that composite, after which requests started later are dropped at once.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.infrastructure.base.api.QuoteService;
import com.cydetec.foreman.infrastructure.base.interfaces.ProjectQuoteManifestContract;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ProjectQuoteManifest;
import com.cydetec.foreman.model.ProjectQuoteManifestList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProjectQuoteManifestPresenter implements ProjectQuoteManifestContract.Presenter {

    /**
     * Held as a strong reference and called without a null check, so callbacks must not arrive
     * after the view is destroyed; disposing the composite is what stops them.
     */
    private ProjectQuoteManifestContract.View view;

    /**
     * Shared by all three requests; it is created once in the constructor and never replaced.
     */
    private CompositeDisposable compositeDisposable;

    public ProjectQuoteManifestPresenter(ProjectQuoteManifestContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribeDisposables() {
        // Once disposed, a CompositeDisposable disposes any subscription added later right away,
        // so this presenter cannot be reused after this call.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void selectQuoteItem(int ownerorderId, final int selectionnum, int basecomputeNum) {
        // This endpoint receives the selection number as a string, while selectComprehensivePro
        // sends the same kind of value as an int. Both add a trailing constant 2 that
        // selectSoftDressPro does not send.
        compositeDisposable.add(HttpUtil.getInstance().createService(QuoteService.class)
                .selectQuoteItem(ownerorderId, String.valueOf(selectionnum), basecomputeNum, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<ProjectQuoteManifestList>>() {
                    @Override
                    public void accept(BaseResult<ProjectQuoteManifestList> projectQuoteManifestListBaseResult) throws Exception {
                        // A false flag reports the server code. A true flag with no data or an
                        // empty list ends silently, with neither callback.
                        if (!projectQuoteManifestListBaseResult.getResultFlag()) {
                            view.onSelectQuoteItemError(projectQuoteManifestListBaseResult.getCode());
                        } else {
                            ProjectQuoteManifestList list = projectQuoteManifestListBaseResult.getData();
                            if (list != null) {
                                List<ProjectQuoteManifest> res = list.getList();
                                if (res == null || res.size() == 0) {
                                    return;
                                }
                                // The copy is shallow: the items are the same objects as in the
                                // response, so setting the apartment type below changes them there
                                // too.
                                ArrayList<ProjectQuoteManifest> arrayList = new ArrayList<>(res);
                                for (ProjectQuoteManifest p : arrayList) {
                                    // Each returned item is stamped with the selection number that
                                    // was requested; for example, selecting 3 marks every item
                                    // with apartment type 3.
                                    p.setApartmentType(selectionnum);
                                }
                                view.onSelectQuoteItemPost(arrayList);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No server code to pass on: -1 stands for the failed request.
                        view.onSelectQuoteItemError(-1);
                    }
                }));
    }

    @Override
    public void selectComprehensivePro(int ownerorderId, int selectionnum, int basecomputeNum) {
        compositeDisposable.add(HttpUtil.getInstance().createService(QuoteService.class)
                .selectComprehensivePro(ownerorderId, selectionnum, basecomputeNum, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<ProjectQuoteManifestList>>() {
                    @Override
                    public void accept(BaseResult<ProjectQuoteManifestList> projectQuoteManifestListBaseResult) throws Exception {
                        if (!projectQuoteManifestListBaseResult.getResultFlag()) {
                            view.onSelectComprehensiveProError(projectQuoteManifestListBaseResult.getCode());
                        } else {
                            ProjectQuoteManifestList list = projectQuoteManifestListBaseResult.getData();
                            if (list != null) {
                                List<ProjectQuoteManifest> list1 = list.getList();
                                // As in selectQuoteItem, an empty or missing list calls neither
                                // callback; unlike it, items are passed on without an apartment
                                // type being set.
                                if (list1 != null && !list1.isEmpty()) {
                                    ArrayList<ProjectQuoteManifest> list2 = new ArrayList<>(list1);
                                    view.onSelectComprehensiveProPost(list2);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onSelectComprehensiveProError(-1);
                    }
                }));
    }

    @Override
    public void selectSoftDressPro(int ownerordrId, int selectionnum, int basecomputeNum) {
        // Calls selelctSoftDressPro with only the order id, selection number and basecomputeNum,
        // without the extra constant the other two requests send.
        compositeDisposable.add(HttpUtil.getInstance().createService(QuoteService.class)
                .selelctSoftDressPro(ownerordrId, selectionnum, basecomputeNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<ProjectQuoteManifestList>>() {
                    @Override
                    public void accept(BaseResult<ProjectQuoteManifestList> projectQuoteManifestListBaseResult) throws Exception {
                        if (!projectQuoteManifestListBaseResult.getResultFlag()) {
                            view.onSelectSoftDressProError(projectQuoteManifestListBaseResult.getCode());
                        } else {
                            ProjectQuoteManifestList list = projectQuoteManifestListBaseResult.getData();
                            if (list != null) {
                                List<ProjectQuoteManifest> list1 = list.getList();
                                // A null or empty list again ends without any view callback, so
                                // the view only hears of a true flag when there are items.
                                if (list1 != null && !list1.isEmpty()) {
                                    ArrayList<ProjectQuoteManifest> list2 = new ArrayList<>(list1);
                                    view.onSelectSoftDressProPost(list2);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures reach the view as the same -1 code used by the other
                        // two error paths.
                        view.onSelectSoftDressProError(-1);
                    }
                }));
    }

}
