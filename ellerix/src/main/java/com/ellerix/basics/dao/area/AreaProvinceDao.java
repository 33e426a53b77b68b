/*
 * Province lookups built on SuperMapper, with one default method that reads the whole table.
 */
package com.ellerix.basics.dao.area;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.basics.domain.entity.AreaProvince;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * @Description : 省份dao
 */
@Repository
public interface AreaProvinceDao extends SuperMapper<AreaProvince> {

    /**
     * 查询所有省份数据
     *
     * @return
     */
    default List<AreaProvince> selectAllData(){
        // An empty wrapper adds no WHERE condition, so selectList returns every province row.
        QueryWrapper<AreaProvince> wrapper = Wrappers.emptyWrapper();
        return selectList(wrapper);
    }
}
