/*
 * Maps a foreman account status code from 1 to 6 to a display name and a notice message. parseEnum
 * finds a constant by scanning values() in order and throws on any other code.
 */
package com.cydetec.foreman.infrastructure.base.enums;

/**
 * 用户账户状态枚举类
 **/
public enum AccountTypeEnum {

    /**
     * 1-正常  ;  2-待认证   ;  3-停止派单    4-冻结      5-黑名单     6-休息
     **/
    NORMAL(1, "正常", ""),
    /**
     * NORMAL, WAIT_CONFIRM and REST carry an empty message, and the other three constants carry a
     * notice text.
     */
    WAIT_CONFIRM(2, "待认证", ""),
    STOP_ORDERING(3, "停止派单", "您的账号已被停止派单"),
    FROZEN(4, "冻结", "您的账号因被冻结，您已经被暂停派单以及冻结提现"),
    BLACK_LIST(5, "黑名单", "您的账号已拉入黑名单，我们将不再为您提供任何服务"),
    REST(6, "休息", "");

    private int status;

    private String name;

    private String message;

    AccountTypeEnum(int status, String name, String message) {
        this.status = status;
        this.name = name;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }


    public String getMessage() {
        return message;
    }

    /**
     * 根据状态码获得对应枚举
     **/
    public static AccountTypeEnum parseEnum(int status) {
        for (AccountTypeEnum anEnum : AccountTypeEnum.values()) {
            if (anEnum.status == status) {
                return anEnum;
            }
        }
        // Any code outside 1 to 6, for example 0 or 7, ends here with an IllegalArgumentException,
        // so unchecked server values must be caught by the caller.
        throw new IllegalArgumentException("工长状态错误, errorStatus=" + status);
    }

}
