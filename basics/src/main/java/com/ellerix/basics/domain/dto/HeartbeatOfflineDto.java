/*
 * Extends the HeartbeatOffline entity with a free-text remark; setters return the instance for
 * chaining, and toString also prints the parent's fields.
 */
package com.ellerix.basics.domain.dto;

import com.ellerix.basics.domain.entity.device.HeartbeatOffline;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class HeartbeatOfflineDto extends HeartbeatOffline {
    protected String remark;
}
