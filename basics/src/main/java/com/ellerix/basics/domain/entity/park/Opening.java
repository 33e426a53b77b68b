/*
 * Serializable data holder with no behaviour of its own; Lombok generates its accessors, equals,
 * hashCode, toString and no-argument constructor.
 */
package com.ellerix.basics.domain.entity.park;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Opening implements Serializable {

    /**
     * An explicit value keeps the serialized form from depending on a JVM-computed hash of the
     * class shape.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Only id is a wrapper and can be null; the int fields read 0 until set, and equals and
     * hashCode count that 0 as a real value.
     */
    private Integer id;

    private int switchType;

    private int parkId;

    private String channelId;

    private String deviceNo;

    private String sequenceid;

    private int sendType;

    private int status;

    private int sendNum;

    private String operAccount;

    private String remark;

    private Date issuedTm;

    private Date replyTm;

    private Date createTime;

    private int sourcegate;

    private String gatepos;

    private String gatephoto;

    private String plateNum;

    private String orderNum;

    private int reason;

    private int gateType;
}
