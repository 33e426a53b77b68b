package com.ellerix.basics.dao.area;

import com.ellerix.basics.domain.entity.AreaDistrict;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * @Description : 行政区Dao
 */
@Component
public interface AreaDistrictDao {
    /**
     * 获取所有数据
     *
     * @return List
     */
    public List<AreaDistrict> selectAllData();

    /**
     * 根据上级ID查询数据
     *
     * @param upperId 上级ID
     * @return List
     */
    public List<AreaDistrict> selectByUpperId(Integer upperId);
    public AreaDistrict selectById(@Param("id") Integer id);

}
