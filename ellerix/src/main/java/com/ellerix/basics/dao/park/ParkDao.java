/*
 * MyBatis-Plus mapper for BasePark that inherits generic CRUD from SuperMapper and adds named
 * queries whose SQL is bound by statement id, not written in Java. The reads return several
 * shapes: Park for lookups by id, code, name or id sets, OrganizationTreeDto for institution
 * trees, ParkInfo for the openapi park record, and statistics DTOs for space and visit counts.
 * Methods with more than one argument name each one with @Param, and the mapped SQL must use those
 * names rather than the Java parameter names.
 */
package com.ellerix.basics.dao.park;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ellerix.basics.domain.entity.park.BasePark;
import com.ellerix.cloudcenter.domain.park.ParkInfo;
import com.ellerix.cloudcenter.domain.park.ParkList;
import com.ellerix.cloudcenter.domain.park.query.ParkQuery;
import com.ellerix.cloudcenter.domain.park.query.ParkSpaceInfo;
import com.ellerix.cloudcenter.domain.park.query.ParkVisitInfo;
import com.ellerix.cloudcenter.domain.response.MonthProductDto;
import com.ellerix.cloudcenter.domain.response.OrganizationTreeDto;
import com.ellerix.cloudcenter.domain.response.ParkAreaDetailDto;
import com.ellerix.cloudcenter.domain.response.ParkPlotsDto;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.park.domain.entity.park.InitBstPark;
import com.ellerix.park.domain.entity.park.Park;
import com.ellerix.park.domain.entity.park.ParkMessage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 基础数据 停车场dao层
 * </p>
 *
 */
public interface ParkDao extends SuperMapper<BasePark> {
    /**
     * 获取所有的停车场信息
     *
     * @return 返回所有的停车场对象集合
     */
    List<Park> findAll();


    /**
     * 获取所有的组织机构
     *
     * @return
     */
    List<OrganizationTreeDto> selectAllOrganiz();

    /**
     * 按停车场名称查询停车场
     *
     * @param name 停车场名称
     * @return 返回停车场对象
     */
    List<Park> selectByName(@Param("name") String name);

    /**
     * The SQL sees this argument as orgids, not roleIds, and the ids arrive as one String rather
     * than a list.
     */
    List<OrganizationTreeDto> selectOrganizDetails(@Param("orgids") String roleIds);

    List<OrganizationTreeDto> selectParksDetails(@Param("parkids") String parkids);

    /**
     * The return type is a single String, so MyBatis fails if the mapped query yields more than
     * one row for the user and type pair.
     */
    String selectParkOrgByUserId(@Param("userId") Integer userId, @Param("type") Integer type);

    /**
     * With a single unannotated argument, MyBatis binds parkId directly, so the SQL can refer to
     * it by any name.
     */
    Park selectParkById(Long parkId);

	Park selectParkByName(@Param("parkName")String parkName);
	
	/**
	 * Takes the park ids as one String, unlike selectByParkIds at the end of this interface, which
	 * takes a List<Long>.
	 */
	List<Park> selectByIds(@Param("parkIds")String parkIds);

    /**
     * The park names go in as a List, so the mapped SQL has to iterate over parkNames.
     */
    List<Park> selectByParkNames(@Param("parkNames") List<String> parkNames);

    /**
     * Combines the same String form of ids used by selectByIds with a parkCode filter.
     */
    List<Park> selectByIdsAndParkCode(@Param("parkIds")String parkIds,@Param("parkCode")String parkCode);

    /**
     * 按parkCode查询停车场
     *
     * @param parkCode
     * @return
     */
    Park selectByCode(String parkCode);

    /**
     * 按parkCode查停车场id
     *
     * @param code
     * @return
     */
    Long selectIdByCode(String code);

    /**
     * 通过parkCode查parkId code
     *
     * @param codes
     * @return
     */
    String selectByCodes(String[] codes);

    /**
     * 获取小区停车场-车位统计信息
     * @param parkCode
     * @return
     */
    ParkPlotsDto countParkPlots(String parkCode);

    /**
     * 获取小区停车场-车位占比统计（按区域统计）
     * @param parkCode
     * @return
     */
    List<ParkAreaDetailDto> countParkPlotsByArea(String parkCode);

	/**
	 * parkIds is a List<Long> here, unlike the String form used by selectByIds.
	 */
	List<Park> selectByParkIdsAndParkName(@Param("parkIds")List<Long> parkIds, @Param("parkNameKey")String parkNameKey);

	/**
	 * Takes the same arguments as selectByParkIdsAndParkName but is bound to its own statement id,
	 * so a change to one query does not carry over to the other.
	 */
	List<Park> selectByParkIdsAndParkNameLimit(@Param("parkIds")List<Long> parkIds, @Param("parkNameKey")String parkNameKey);




    /**
     *  组织机构ID集获取所有停车场
     */
    List<Park> selectByInstitutionIds(@Param("institutionIds")List institutionIds);





    /**
     *  对组织机构ID集,停车场名称查询获取所有停车场
     */


     List<Park> selectByInstitutionIdsAndName(@Param("institutionIds")List institutionIds, @Param("parkName") String parkName);

    /**
     *  按照组织机构Id查组织机构IDs
     */

    String selectInstitutionIdsByPid(@Param("institutionId") Integer institutionId);

    /**
     * 按停车场类型获取停车场
     */
    List<Park> selectListByType(Integer parkType);

    List<Long> selectAllParkIds();

    List<ParkList> selectByParkInfoThirdPID(String pid);

    /**
     * 新增openapi智能停车场信息
     *
     * @param park openapi 智能停车场信息 domain
     * @return 是否成功
     */
    Integer saveParkInfo(@Param("park") ParkInfo park);

    /**
     * 修改openapi智能停车场信息
     *
     * @param park openapi 智能停车场信息 domain
     * @return 是否成功
     */
    Integer updateParkInfo(ParkInfo park);

    /**
     * 按照parkCode及name获取
     *
     * @param parkCode
     * @return
     */
    Integer selectParkCountByParkCodeAndName(@Param("parkCode") String parkCode, @Param("parkName") String parkName);

    /**
     * 按照code获取
     *
     * @param parkCode
     * @return
     */
    ParkInfo selectParkInfoByParkCode(String parkCode);


    /**
     * Returns one OrganizationTreeDto, so MyBatis fails if the name matches more than one row.
     */
    OrganizationTreeDto selectOrganizDetailsByName(@Param("institutionName") String institutionName);

    /**
     * Returns the number of rows the mapped update changed, so 0 means no row matched.
     */
    int updateParkInstitutionId(@Param("institutionId")Integer institutionId,@Param("parkId") Long parkId);

    /**
     * The ParkQuery object is passed whole, so the mapped SQL reads its properties by name.
     */
    List<ParkSpaceInfo> getParkSpaceList(ParkQuery parkQuery);

    List<ParkVisitInfo> getParkVisitList(ParkQuery parkQuery);

    /**
     * The bound names are parkId, parkIds and cardTyp, and the mapped SQL must use cardTyp exactly
     * as spelled here.
     */
    List<MonthProductDto> getMonthProduct(@Param("parkId") Long parkId,@Param("parkIds") List<Long> parkIds,@Param("cardTyp") Integer cardTyp);

    List<Park> selectLikeParkName(@Param("cityId") Integer cityId,@Param("key") String key);

	/**
	 * Passing a MyBatis-Plus Page as the first argument makes the query run paged; the returned
	 * Page holds the rows for the requested page.
	 */
	Page<Park> selectParkPage(Page<Park> parkPage, @Param("parkName")String parkName, @Param("cityId")Integer cityId);


    List<ParkMessage> findAllBy();


    List<InitBstPark> selectBstInitPark();

    /**
     * List<Long> form of the id lookup, bound as parkIds.
     */
    List<Park> selectByParkIds(@Param("parkIds") List<Long> parkIds);
}
