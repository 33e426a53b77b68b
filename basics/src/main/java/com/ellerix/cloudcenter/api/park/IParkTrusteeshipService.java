/*
 * Looks up the trusteeship record of one park by park id and wraps the result in ObjectResponse.
 */
package com.ellerix.cloudcenter.api.park;

import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.park.domain.entity.ParkTrusteeship;

public interface IParkTrusteeshipService {

    ObjectResponse<ParkTrusteeship> getParkTrusteeshipByParkId(Long parkId);
}
