package com.ellerix.basics.dao.park;

import com.ellerix.basics.domain.entity.park.Opening;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Component
public interface OpeningDao{
	
	/**
	 * 新增
	 * @param opening
	 * @return
	 */
	int insert(@Param("opening")Opening opening);
	
	/**
	 * 根据ID更新path
	 * @param id
	 * @param imagePath
	 * @return
	 */
	int updateImageById(@Param("id")Integer id, @Param("imagePath")String imagePath);
}
