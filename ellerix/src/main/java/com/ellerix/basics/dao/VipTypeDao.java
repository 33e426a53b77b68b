/*
 * MyBatis mapper for VipType rows that adds key-based insert, update, delete and lookups by id or
 * park id to the methods inherited from SuperMapper.
 */
package com.ellerix.basics.dao;

import com.ellerix.basics.domain.entity.VipType;
import com.ellerix.cloudcenter.domain.response.VipTypeDto;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface VipTypeDao extends SuperMapper<VipType> {

    /**
     * Returns the number of rows deleted, so 0 means no row had this id.
     */
    int deleteByPrimaryKey(Integer id);


    int insertSelective(VipType record);

    VipType selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(VipType record);

    int updateByPrimaryKey(VipType record);

    /**
     * 根据ID获取月卡组
     *
     * @param id
     * @return
     */
    VipTypeDto selectById(Integer id);

    /**
     * 根据车场ID获取车场的所有月卡组ID
     * @param parkId
     * @return
     */
    List<Integer> selectByParkId(@Param("parkId") Long parkId);

    /**
     * 根据车场ID获取车场的所有月卡组数据
     * @param parkId
     * @return
     */
    List<VipTypeDto> selectVipTypsByParkId(Long parkId);

    /**
     * 获取车场的默认月卡组
     * @param parkId
     * @return
     */
    VipType selectVipFeeTypeByParkId(@Param("parkId") Long parkId);

    /**
     * Returns the DTO form of one row, like selectById; the id lookups take an Integer while the
     * park lookups take a Long.
     */
    VipTypeDto selectDtoById (Integer id);
}
