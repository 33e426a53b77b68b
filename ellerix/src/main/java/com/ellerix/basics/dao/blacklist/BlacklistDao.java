package com.ellerix.basics.dao.blacklist;

import com.ellerix.basics.domain.entity.Blacklist;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface BlacklistDao extends SuperMapper<Blacklist> {
    /**
     * <p>加载对象</p>
     *
     * @param id id
     * @return E
     */
    Blacklist load(Long id);

    /**
     * <p>根据条件加载对象</p>
     *
     * @param parkId   parkId
     * @param plateNum plateNum
     */
    Blacklist selectValidByPlate(@Param(value = "parkId") Long parkId, @Param(value = "plateNum") String plateNum);

    /**
     * <p>根据条件查询</p>
     *
     * @param parkId 查询对象
     * @return 对象集合
     */
    List<Blacklist> selectValidByParkId(Long parkId);

    /**
     * 插入黑名单
     *
     * @param record 实体对象
     * @return int
     */
    @Override
    int insert(Blacklist record);

    /**
     * 根据主键改黑名单
     *
     * @param record 实体对象
     * @return int
     */
    int updateBlack(Blacklist record);

    /**
     * <p>根据bids批量查询</p>
     *
     * @param ids 查询对象
     * @return 对象集合
     */
    List<Blacklist> selectValidByIds(@Param(value = "ids") List<String> ids);

    /**
     * <p>根据主键ID查询</p>
     *
     * @param ids
     * @return
     */
    List<Blacklist> selectByIds(@Param(value = "ids") List<Long> ids);

    /**
     * 第三方黑名单ID 查询黑名单
     *
     * @param parkId       车场ID
     * @param thirdBlackId 第三方黑名单ID
     * @return
     */
    Blacklist selectByParkIdAndThirdId(@Param(value = "parkId") Long parkId,@Param(value = "thirdBlackId")Long thirdBlackId);

}
