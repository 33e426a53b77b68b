/*
 * Collects the request header name and the string prefixes for the token, user-token and related
 * keys of the mapp, capp, mp and ops sections.
 */
package com.ellerix.basics.constants;

import java.io.Serializable;

public interface SecurityConstant extends Serializable {

    /**
     * Header name, not a prefix, so it has no trailing colon.
     */
    String HEADER = "accessToken";

    /* ------------------- mapp start ---------------------*/
    /** token前缀 */
    String TOKEN_PRE_MAPP = "MAPP_TOKEN_PRE:";
    /** userToken前缀 */
    String USER_TOKEN_MAPP = "MAPP_USER_TOKEN:";

    /* ------------------- capp start ---------------------*/
    /** token前缀 */
    String TOKEN_PRE_CAPP = "CAPP_TOKEN_PRE:";

    /** token前缀 */
    String TOKEN_PRE_OPS = "user:info:";
    /** userToken前缀 */
    String USER_TOKEN_CAPP = "CAPP_USER_TOKEN:";
    /** DISCOUNT_NO前缀 用于对账*/
    String DISCOUNT_NO = "DISCOUNT_NO:";

    /** capp的用户主键 */
    String ATTR_USER_CAPP = "CAPP_USER";

    /* ------------------- mp start ---------------------*/
    /**token前缀 */
    String TOKEN_PRE_MP = "MP_TOKEN_PRE:";

    /** userToken前缀 */
    String USER_TOKEN_MP = "MP_USER_TOKEN:";

    /** msg前缀 */
    String MSG_PRE_MP = "MSG_PRE_MP:";

    /* ------------------- 波士二维码 ---------------------*/
    /** 车场code前缀 */
    String PARK_PRE_BOSS = "PARK_PRE_BOSS:";
    /**
     * Ends in an underscore rather than a colon, so an appended value joins with an underscore;
     * for example, suffix 7 gives user:myAccessNode:data_7.
     */
    String USER_ACCESS_NODE_DATA = "user:myAccessNode:data_";
}
