package com.cydetec.foreman.model;

import java.util.Date;

/**
 * 工长登陆向服务器请求数据实体类
 * Json数据: {operationLogDtoList: [OperationLogDto]}
 *      List传递Array
 */
public class OperationLogDto {
    public int id; //ID
    public String logType; //日志类型 0管家 1工长
    public String logShowMark; //日志显示标记 0页头 1轨迹日志 2工长日志
    public Date operateTime; //操作时间 ,显示格式: MM.dd HH:mm
    public String resultName; //日志标题
    /**
     * Boxed Integer, so a missing value stays null instead of 0. Unboxing it without a null check
     * throws.
     */
    public Integer memberNotice; //是否钉钉
}
