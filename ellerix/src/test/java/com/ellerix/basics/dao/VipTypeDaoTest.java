/*
 * Integration test against the application database that runs every VipTypeDao statement over two
 * groups of park 90000. One group has null isDefault and the other has isDefault 1. @Transactional
 * rolls the test back. The opening DELETE clears rows left by earlier runs so inserts on ids 90000
 * and 90001 cannot collide.
 */
package com.ellerix.basics.dao;

import com.ellerix.basics.domain.entity.VipType;
import com.ellerix.cloudcenter.domain.response.VipTypeDto;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/**
 * VIP card groups of park 90000: every VipTypeDao statement.
 */
@SpringBootTest
@Transactional
class VipTypeDaoTest {

    @Autowired
    private VipTypeDao vipTypeDao;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    private static VipType group(Integer id, Long parkId, Integer isDefault) {
        VipType vipType = new VipType();
        vipType.setId(id);
        vipType.setParkId(parkId);
        vipType.setIsDefault(isDefault);
        return vipType;
    }

    @Test
    void cardGroupsOfAPark() {
        jdbcTemplate.update("DELETE FROM ice_vip_type WHERE id BETWEEN 90000 AND 90999 OR park_id = 90000");
        assertEquals(1, vipTypeDao.insertSelective(group(90000, 90000L, null)));
        assertEquals(1, vipTypeDao.insertSelective(group(90001, 90000L, 1)));

        assertNull(vipTypeDao.selectByPrimaryKey(90000).getIsDefault());
        // selectById answers with VipTypeDto, the VipType subclass, rather than a plain VipType.
        VipTypeDto dto = vipTypeDao.selectById(90001);
        assertEquals(1, dto.getIsDefault());
        assertEquals(90000L, vipTypeDao.selectDtoById(90001).getParkId());
        assertEquals(Arrays.asList(90000, 90001), vipTypeDao.selectByParkId(90000L));
        assertEquals(Arrays.asList(90000, 90001),
                vipTypeDao.selectVipTypsByParkId(90000L).stream().map(VipType::getId).collect(Collectors.toList()));
        // Only group 90001 has isDefault 1, so the fee-type lookup picks it; once that value is
        // set to 0 below, the same lookup finds nothing.
        assertEquals(90001, vipTypeDao.selectVipFeeTypeByParkId(90000L).getId());

        // The selective update skips the null parkId, so park 90000 stays, as the next assert
        // shows. The full update below does write its null isDefault.
        assertEquals(1, vipTypeDao.updateByPrimaryKeySelective(group(90001, null, 0)));
        assertEquals(90000L, vipTypeDao.selectByPrimaryKey(90001).getParkId());
        assertNull(vipTypeDao.selectVipFeeTypeByParkId(90000L));
        assertEquals(1, vipTypeDao.updateByPrimaryKey(group(90001, 90000L, null)));
        assertNull(vipTypeDao.selectByPrimaryKey(90001).getIsDefault());

        assertEquals(1, vipTypeDao.deleteByPrimaryKey(90000));
        assertNull(vipTypeDao.selectByPrimaryKey(90000));
    }
}
