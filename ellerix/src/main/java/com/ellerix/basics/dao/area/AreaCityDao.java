package com.ellerix.basics.dao.area;

import com.ellerix.basics.domain.entity.AreaCity;
import com.ellerix.db.dao.BaseDao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 城市信息Dao
 */
public interface AreaCityDao extends BaseDao<AreaCity> {
    /**
     * 通过主键 查询
     *
     * @param id 主键
     * @return AreaCity
     */
    AreaCity selectByPk(Integer id);

    /**
     * 获取所有数据信息
     *
     * @return List
     */
    List<AreaCity> selectAllData();

    /**
     * 根据上级ID查询所有的子级数据
     *
     * @param upperId 上级ID
     * @return List
     */
    List<AreaCity> selectByUpperId(Integer upperId);

    /**
     * These lookups return a single object, so MyBatis fails if more than one city matches the
     * code or name.
     */
    AreaCity selectByCode(@Param("code") String code);

    AreaCity selectCityByName(@Param("name") String name);


}
