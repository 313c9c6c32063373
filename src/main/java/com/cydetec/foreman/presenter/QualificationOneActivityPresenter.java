/*
 * Sends and loads the foreman's basic qualification details (origin, decoration type, service
 * mode, emergency contact, education, marital status, working years, acceptance quantity, business
 * profit and service region) for the basic-info screen. Both methods follow one pattern: show the
 * view's loading dialog, put string parameters in a map, send them through VolleyUtil.request, and
 * in the HttpCallBack hide the dialog and push the result to the view. Every callback checks
 * getContext() for null before touching the view. save only tells the view that the call worked,
 * while getInfo parses the reply with Gson and hands the fourteen fields to the view.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.activity.login.QualificationBaseInfoActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.QualificationOneBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class QualificationOneActivityPresenter extends BasePresenter<QualificationBaseInfoActivity> {
    /**
     * Posts the fifteen values to foremanSecondEdition/certificationBasis. The parameter order
     * must match the map keys filled below, since each argument is put under exactly one key. On
     * success the view's no-argument success() is called; every other outcome only hides the
     * loading dialog, so the view gets no error message from here.
     */
    public void save(String uid, String originAddress, String decorationType, String serviceMod, String emergencyContact, String emergencyContactPhone
            , String education, String maritalStatus, String workingYears, String workingYearsCity, String acceptanceQuantity, String businessProfit, String serviceProvince, String serviceCity, String serviceArea) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        // The user id goes under the key foremanUsersId here, while getInfo sends it as uid. Other
        // values are put unchanged, including null or empty strings.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("foremanUsersId", uid);
        map.put("originAddress", originAddress);
        map.put("decorationType", decorationType);
        map.put("serviceMod", serviceMod);
        map.put("emergencyContact", emergencyContact);
        map.put("emergencyContactPhone", emergencyContactPhone);
        map.put("education", education);
        map.put("maritalStatus", maritalStatus);
        map.put("workingYears", workingYears);
        map.put("workingYearsCity", workingYearsCity);
        map.put("acceptanceQuantity", acceptanceQuantity);
        map.put("businessProfit", businessProfit);
        map.put("serviceProvince", serviceProvince);
        map.put("serviceCity", serviceCity);
        map.put("serviceArea", serviceArea);
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        // The dialog shown above is hidden in each of the four callbacks, so any outcome the
        // HttpCallBack reports closes it.
        volleyUtil.request(getContext(), "foremanSecondEdition/certificationBasis", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject jObject) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    // If the view's success() throws, the exception is printed and onCatch runs,
                    // which hides the already hidden dialog again; the failure is not passed on.
                    try {
                        getContext().success();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject jObject) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch() {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail() {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Loads the stored basic info from foremanSecondEdition/viewBaseMegs with the id under the key
     * uid, and fills the view through its fourteen-argument success overload.
     */
    public void getInfo(String uid) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "foremanSecondEdition/viewBaseMegs", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject jObject) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        // The whole reply is mapped onto QualificationOneBean; if data is absent,
                        // getData().getObj() throws, and the catch below routes to onCatch.
                        QualificationOneBean qualificationOneBean = gson.fromJson(jObject.toString(), QualificationOneBean.class);
                        QualificationOneBean.DataBean.ObjBean objBean = qualificationOneBean.getData().getObj();
                        // A null obj means no saved record; the view then gets no call, and the
                        // dialog is already hidden.
                        if (objBean != null) {
                            String originAddress = StringUtil.getString(objBean.getOriginAddress());
                            String decorationType = StringUtil.getString(objBean.getDecorationType());
                            String serviceMod = StringUtil.getString(objBean.getServiceMod());
                            String emergencyContact = StringUtil.getString(objBean.getEmergencyContact());
                            String emergencyContactPhone = StringUtil.getString(objBean.getEmergencyContactPhone());
                            String education = StringUtil.getString(objBean.getEducation());
                            String maritalStatus = StringUtil.getString(objBean.getMaritalStatus());
                            String workingYears = StringUtil.getString(objBean.getWorkingYears());
                            String workingYearsCity = StringUtil.getString(objBean.getWorkingYearsCity());
                            String acceptanceQuantity = StringUtil.getString(objBean.getAcceptanceQuantity());
                            String businessProfit = StringUtil.getString(objBean.getBusinessProfit());
                            String serviceProvince = StringUtil.getString(objBean.getServiceProvince());
                            String serviceCity = StringUtil.getString(objBean.getServiceCity());
                            String serviceArea = StringUtil.getString(objBean.getServiceArea());
                            // The argument order must match the view's success signature: all
                            // fields are strings, so a swapped pair would still compile but land
                            // in the wrong inputs.
                            getContext().success(originAddress, decorationType, serviceMod, emergencyContact,
                                    emergencyContactPhone, education, maritalStatus, workingYears,
                                    workingYearsCity, acceptanceQuantity, businessProfit, serviceProvince, serviceCity, serviceArea);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject jObject) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch() {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail() {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }
        });
    }
}
