/*
 * Drives the add and edit case screen: it loads a case for editing, saves a new or edited case,
 * deletes a case and uploads pictures, reporting each outcome to the AddCaseContract.View. Case
 * requests go through CaseService as RxJava streams that run on the io scheduler and are observed
 * on the Android main thread, and every subscription is kept in one CompositeDisposable. Picture
 * uploads go instead through a shared Volley RequestQueue as multipart requests tagged with this
 * presenter. unsubscribeDisposables tears down both channels, so it belongs at the end of the
 * presenter's life.
 */
package com.cydetec.foreman.infrastructure.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.cydetec.foreman.infrastructure.base.api.CaseService;
import com.cydetec.foreman.infrastructure.base.interfaces.AddCaseContract;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.general.MultipartEntity;
import com.cydetec.foreman.infrastructure.utils.general.MultipartRequest;
import com.cydetec.foreman.infrastructure.utils.general.SingleRequestQueue;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.model.BaseModel;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CommonCaseItem;
import com.cydetec.foreman.model.UploadImgBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class AddCasePresenter implements AddCaseContract.Presenter {
    private Context context;

    /**
     * Set only by uploadPicture, so it stays null until the first upload; that is why
     * unsubscribeDisposables checks it.
     */
    private RequestQueue requestQueue;
    /**
     * Holds every Rx request started here so that one dispose cancels them all.
     */
    private CompositeDisposable compositeDisposable;
    private AddCaseContract.View view;

    public AddCasePresenter(Context context, AddCaseContract.View view) {
        this.context = context;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribeDisposables() {
        // Once disposed, a CompositeDisposable disposes anything added later at once, so Rx
        // requests started after this call never reach the view.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        if (requestQueue != null) {
            // Cancels pending picture uploads by the tag set in uploadPicture; a cancelled Volley
            // request calls neither of its listeners.
            requestQueue.cancelAll(this);
        }
    }


    @Override
    public void deleteCase(int caseId) {
        compositeDisposable.add(HttpUtil.getInstance().createService(CaseService.class).deleteCase(caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // A reply can arrive without a transport error yet carry a false result
                        // flag; that case reports the server's code instead of success.
                        if (!baseResult.getResultFlag()) {
                            view.onDeleteCaseError(baseResult.getCode());
                            return;
                        }
                        view.onDeleteCasePost();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No server code to pass on: -1 stands for the failed request.
                        view.onDeleteCaseError(-1);
                    }
                }));
    }


    @Override
    public void uploadPicture(Bitmap bitmap) {
        if (context != null) {
            // The queue comes from SingleRequestQueue, so uploads share a queue rather than each
            // creating its own.
            requestQueue = SingleRequestQueue.getRequestQueue(context);
        }

        MultipartRequest multipartRequest = new MultipartRequest(
                "https://pictures.example/picturesvr/upload"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Volley delivers this on the main thread. The null check only skips callbacks
                // when the presenter was built without a context.
                if (context == null) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // Parsing into a JSONObject first rejects a body that is not a JSON object;
                    // that lands in the catch and reports onPictureUploadError.
                    JSONObject json = new JSONObject(s);
                    UploadImgBean uploadImgBean = gson.fromJson(json.toString(), UploadImgBean.class);
                    if (uploadImgBean.isResultFlag()) {
                        UploadImgBean.DataBean dataBean = uploadImgBean.getData();
                        // With a true flag but no data, neither onAddPictureUrl nor the error
                        // callback is called.
                        if (dataBean != null) {
                            String url = StringUtil.getString(dataBean.getObj());
                            view.onAddPictureUrl(url);
                        }
                    } else {
                        // The server's message is shown as a toast before the view is told that
                        // the upload failed.
                        String errMsg = uploadImgBean.getMsg();
                        ToastUtil.show(context, errMsg);
                        view.onPictureUploadError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onPictureUploadError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (context == null) {
                    return;
                }
                view.onPictureUploadError();
            }
        });

        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        // The bitmap's bytes go in a part named file, with a file name made of the current time in
        // milliseconds followed by .jpg.
        multi.addBinaryPart("file", BitmapUtil.getValue(bitmap), "", System.currentTimeMillis() + ".jpg");
        // Tagging with this presenter lets unsubscribeDisposables cancel the upload by tag.
        multipartRequest.setTag(this);
        // Adding to the queue starts the upload asynchronously, and the method returns at once.
        requestQueue.add(multipartRequest);

    }

    @Override
    public void fetchData(int id) {
        // On success the loaded case goes to onInitView. Failures reuse onDeleteCaseError with the
        // server code, or -1 when the request throws.
        compositeDisposable.add(HttpUtil.getInstance().createService(CaseService.class).toUpdateCase(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<BaseModel<CommonCaseItem>>>() {
                    @Override
                    public void accept(BaseResult<BaseModel<CommonCaseItem>> caseBean) throws Exception {
                        if (!caseBean.getResultFlag()) {
                            view.onDeleteCaseError(caseBean.getCode());
                            return;
                        }
                        // getData().getObj() unwraps the BaseModel envelope to reach the
                        // CommonCaseItem.
                        view.onInitView(caseBean.getData().getObj());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onDeleteCaseError(-1);
                    }
                }));
    }

    @Override
    public void saveWithAdd(int foremanId,
            int caseType, String address, int style, int decorationType,
            String houseArea, int undertake, String cost, String finishedPicture,
            String caseDescription) {
        // A null or empty picture list is sent unchanged. Otherwise one leading and one trailing
        // comma are stripped: ",a.jpg,b.jpg," becomes "a.jpg,b.jpg", while ",,a.jpg" becomes
        // ",a.jpg".
        if (StringUtil.isEmpty(finishedPicture) || finishedPicture.length() <= 0) {
        } else {
            if (finishedPicture.startsWith(",")) {
                finishedPicture = finishedPicture.substring(1);
            }
            if (finishedPicture.endsWith(",")) {
                finishedPicture = finishedPicture.substring(0, finishedPicture.length() - 1);
            }
        }

        // houseArea and cost must be non-null decimal text, because Float.valueOf throws to the
        // caller before the request is built, and then no view callback fires.
        compositeDisposable.add(
                HttpUtil.getInstance().createService(CaseService.class)
                        .addCase(foremanId, caseType, address, style,
                                decorationType, Float.valueOf(houseArea), undertake, Float.valueOf(cost),
                                finishedPicture, caseDescription)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResult<String>>() {
                            @Override
                            public void accept(BaseResult<String> stringBaseResult) throws Exception {
                                if (!stringBaseResult.getResultFlag()) {
                                    // Save failures reuse onDeleteCaseError: the server code when
                                    // the flag is false, and -1 when the request throws.
                                    view.onDeleteCaseError(stringBaseResult.getCode());
                                    return;
                                }
                                // An add ends in onAddSaveSuccess and an edit in
                                // onEditSaveSuccess, so the view can tell them apart.
                                view.onAddSaveSuccess();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onDeleteCaseError(-1);
                            }
                        }));
    }

    @Override
    public void saveWithEdit(int caseId, int foremanId,
            int caseType, String address, int style, int decorationType,
            String houseArea, int undertake, String cost, String finishedPicture,
            String caseDescription) {
        // Uses the same comma trimming as saveWithAdd, so both paths send the picture list in one
        // form.
        if (StringUtil.isEmpty(finishedPicture) || finishedPicture.length() <= 0) {

        } else {
            if (finishedPicture.startsWith(",")) {
                finishedPicture = finishedPicture.substring(1);
            }
            if (finishedPicture.endsWith(",")) {
                finishedPicture = finishedPicture.substring(0, finishedPicture.length() - 1);
            }
        }

        // Works like saveWithAdd but puts caseId first and calls updateCase; the same parsing rule
        // applies to houseArea and cost.
        compositeDisposable.add(
                HttpUtil.getInstance().createService(CaseService.class)
                        .updateCase(caseId, foremanId, caseType, address,
                                style, decorationType, Float.valueOf(houseArea), undertake,
                                Float.valueOf(cost), finishedPicture, caseDescription)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResult<String>>() {
                            @Override
                            public void accept(BaseResult<String> stringBaseResult) throws Exception {
                                if (!stringBaseResult.getResultFlag()) {
                                    view.onDeleteCaseError(stringBaseResult.getCode());
                                    return;
                                }
                                view.onEditSaveSuccess();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onDeleteCaseError(-1);
                            }
                        }));
    }
}
