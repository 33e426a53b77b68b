/*
 * Lists a park's third-party records and deletes records by their own ids.
 */
package com.ellerix.cloudcenter.api.third;

import com.ellerix.third.domain.entity.third.ThirdPark;

import java.util.List;

public interface ThirdParkService {

    List<ThirdPark> findAllByParkId(Long parkId);

    void deleteByIds(List<Long> ids);
}
