package com.cydetec.foreman.infrastructure.base.api;

import com.cydetec.foreman.model.BaseModel;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.EditProjectBean;
import com.cydetec.foreman.model.ProductDetail;
import com.cydetec.foreman.model.ProductQuoteDetailObject;
import com.cydetec.foreman.model.ProjectItemList;
import com.cydetec.foreman.model.ProjectQuoteManifestList;
import com.cydetec.foreman.model.ProjectQuoteManifestUpload;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 报价Service
 **/
public interface QuoteService {

    /**
     * 编辑项目
     *
     * @param moduleType     模块选择
     * @param projectType    项目类型
     * @param itemName       项目的名字
     * @param quotePackageId 套餐id
     * @param ownerOrderId   订单id
     * @param itemId         项目ID
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/toEditingProject")
    Observable<BaseResult<BaseModel<EditProjectBean>>> toEditingProject(@Field("moduleType") int moduleType,
                                                                        @Field("projectType") String projectType,
                                                                        @Field("type") String itemName,
                                                                        @Field("quotePackageId") int quotePackageId,
                                                                        @Field("ownerOrderId") int ownerOrderId,
                                                                        @Field("itemId") int itemId);

    /**
     * 获取报价清单
     *
     * @param ownerOrderId 订单ID
     * @param type         0 辅材 1 主材
     * @param quoteType    1 精细报价 2 粗略报价 3 案例粗略报价
     * @param moduleType   1 综合 2 软装
     * @return ProjectQuoteManifestList
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/selelctQuoteItem")
    Observable<BaseResult<ProjectQuoteManifestList>> selectQuoteItem(@Field("ownerOrderId") int ownerOrderId,
                                                                     @Field("type") String type,
                                                                     @Field("quoteType") int quoteType,
                                                                     @Field("moduleType") int moduleType);

    /**
     * 获取套餐详情（弃用）
     *
     * @param quotePackageId 套餐Id
     * @return ProductDetail
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/selectQuotePackage")
    Observable<BaseResult<ProductDetail>> selectQuotePackage(@Field("quotePackageId") int quotePackageId);

    /**
     * 查询报价清单(首次报价)
     *
     * @param type         0 辅材 1 主材
     * @param projectType  项目类型 (1-防水 2-水电 3-泥木 4-油漆 5-其他 6-安装)
     * @param quotePackageId 套餐Id
     * @param ownerOrderId   订单id
     * @param itemCategory   防水类型 (1-防水防潮剂 2-基层处理 3-管道 4-地面防水层 5-立面防水层 6-闭水试验)
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/selectionProject")
    Observable<BaseResult<ProjectItemList>> selectionProject(@Field("projectType") int projectType,
                                                             @Field("type") int type,
                                                             @Field("itemCategory") int itemCategory,
                                                             @Field("quotePackageId") int quotePackageId,
                                                             @Field("ownerOrderId") int ownerOrderId);

    /**
     * 查询报价清单(综合)
     *
     * @param type         0 辅材 1 主材
     * @param ownerOrderId 订单ID
     * @param moduleType   1 综合 2 软装
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/selelctComprehensivePro")
    Observable<BaseResult<ProjectQuoteManifestList>> selectComprehensivePro(@Field("ownerOrderId") int ownerOrderId,
                                                                            @Field("type") int type,
                                                                            @Field("quoteType") int quoteType,
                                                                            @Field("moduleType") int moduleType);

    /**
     * 调整项目
     *
     * @param request 调整后的项目清单
     */
    @POST("cydetecCHome/foremanorder/adjustmentProject")
    Observable<BaseResult<Void>> adjustmentProject(@Body ProjectQuoteManifestUpload request);

    /**
     * 查询报价清单(软装)
     *
     * @param type         0 辅材 1 主材
     * @param ownerOrderId 订单ID
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/selelctSoftDressPro")
    Observable<BaseResult<ProjectQuoteManifestList>> selelctSoftDressPro(@Field("ownerOrderId") int ownerOrderId,
                                                                         @Field("type") int type,
                                                                         @Field("quoteType") int quoteType);

    /**
     * 精细报价
     *
     * @param undertake    1 承包方式 2 纯人工方式
     * @param ownerOrderId 订单id
     * @return string
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/sitetChooseQuote")
    Observable<BaseResult<String>> sitetChooseQuote(@Field("ownerOrderId") int ownerOrderId,
                                                    @Field("undertake") int undertake);

    /**
     * 产品报价
     *
     * @param ownerOrderId     订单id
     * @param constructionArea 施工面积
     * @return String
     */

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/productChooseQuote")
    Observable<BaseResult<String>> productChooseQuote(@Field("ownerOrderId") int ownerOrderId,
                                                      @Field("constructionArea") float constructionArea);

    /**
     * 去产品报价
     *
     * @param ownerOrderId 客户订单id
     * @return ProductQuoteDetailObject
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/toProductChooseQuote")
    Observable<BaseResult<ProductQuoteDetailObject>> toProductChooseQuote(@Field("ownerOrderId") int ownerOrderId);


    /**
     * 上传项目报价单图片
     *
     * @param ownerOrderId 订单id
     * @param picSrc       上传的图片地址 （同一个项目多张图片，用逗号分隔)
     **/
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/uploadProject")
    Observable<BaseResult<String>> uploadProject(@Field("ownerOrderId") int ownerOrderId,
                                                 @Field("picture") String picSrc,
                                                 @Field("remark") String remark);

}
