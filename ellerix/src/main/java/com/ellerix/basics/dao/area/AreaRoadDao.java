package com.ellerix.basics.dao.area;

import com.ellerix.basics.domain.entity.AreaRoad;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @Description : 街道Dao
 */
@Component
public interface AreaRoadDao {

    /**
     * 获取所有数据
     *
     * @return List
     */
    public List<AreaRoad> selectAllData();

    /**
     * 根据上级ID查询数据
     *
     * @param upperId 上级ID
     * @return List
     */
    public List<AreaRoad> selectByUpperId(Integer upperId);

}
